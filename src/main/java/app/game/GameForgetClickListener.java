/*
 * Shows a centered tip dialog when a player whose status is 2 is clicked, with taps throttled by
 * BaseActivity.isFastClick. The close icon only dismisses; the OK area dismisses and hands the
 * game activity and the clicked player to ShowForgetIdiomClickListener. The dialog is not stored
 * in GameActivity.dialog, so the open-dialog guard in GameItemClickListener does not see it.
 */
package app.game;

import android.view.Gravity;
import android.view.View;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import app.game.listener.ForgetIdiomTipAnimator;
import app.game.listener.ShowForgetIdiomClickListener;

import per.goweii.anylayer.DialogBuilder;

/**
 * 忘词提示弹窗
 */
public class GameForgetClickListener implements View.OnClickListener {

    public final PlayerAdapter adapter;
    public final int position;

    public GameForgetClickListener(PlayerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isFastClick()) return;
        PlayerBean bean = adapter.players.get(position);
        if (bean.getStatu() == 2) { // 卡壳状态才可以点击
            // The cast requires the adapter's context to be the GameActivity.
            GameActivity game = (GameActivity) adapter.context;
            DialogBuilder dialog = new DialogBuilder(game);
            dialog.contentView(R.layout.dialog_forget_idiom_tip);
            // Back press and outside taps are both disabled, so the two buttons are the only ways
            // to leave this dialog.
            dialog.cancelableOnBackPressed(false);
            dialog.cancelableOnTouchOutside(false);
            dialog.backgroundColor(game.getResources().getColor(R.color.color_000000_90));
            dialog.gravity(Gravity.CENTER);
            dialog.animDuration(200L);
            dialog.contentAnim(new ForgetIdiomTipAnimator(game));
            dialog.onClickToDismiss(null, R.id.iv_close);
            dialog.onClickToDismiss(R.id.rl_ok, new ShowForgetIdiomClickListener(game, bean));
            dialog.show();
        }
    }
}
