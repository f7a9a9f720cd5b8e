/*
 * Dialog binder that fills the forget-idiom card with one player's data. The
 * tv_number_forget_idiom view gets the player number followed by "号", and tv_idiom gets that
 * player's idiom; for player 3 the number view reads "3号".
 */
package app.game.listener;

import android.widget.TextView;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class PlayerCardBinder implements DialogCallbacks.Binder {
    public final GameActivity activity;
    public final PlayerBean bean;

    public PlayerCardBinder(GameActivity activity, PlayerBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void bindViews(DialogBuilder dialogBuilder) {
        TextView tvNumber = dialogBuilder.getView(R.id.tv_number_forget_idiom);
        TextView tvIdiom = dialogBuilder.getView(R.id.tv_idiom);
        tvNumber.setText(bean.getPlayerNumber() + "号");
        tvIdiom.setText(bean.getPlayerIdiom());
    }
}
