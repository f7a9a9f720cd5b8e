/*
 * Dialog click handler that passes its stored player to GameActivity.showForgetIdiomDialog, which
 * opens the dialog showing that player's idiom again. The player is fixed when the listener is
 * built, not read from the clicked view.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class ShowForgetIdiomClickListener implements DialogCallbacks.OnDialogClickListener {

    public final GameActivity activity;
    public final PlayerBean bean;

    public ShowForgetIdiomClickListener(GameActivity activity, PlayerBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View view) {
        GameActivity.showForgetIdiomDialog(activity, bean);
    }
}
