/*
 * Dialog click handler that gives the stored player status 3. It then notifies the game adapter so
 * the player list redraws, because changing the bean alone does not update what is on screen.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class PlayerForgotClickListener implements DialogCallbacks.OnDialogClickListener {

    public final GameActivity activity;
    public final PlayerBean bean;

    public PlayerForgotClickListener(GameActivity activity, PlayerBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View view) {
        bean.setStatu(3);
        activity.adapter.notifyDataSetChanged();
    }
}
