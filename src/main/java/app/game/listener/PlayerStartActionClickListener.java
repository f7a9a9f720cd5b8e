/*
 * Dialog click handler that marks one player as ready and may start the round. Fast repeat taps
 * and players already at status 2 are ignored. Otherwise the dialog closes and the player gets
 * status 1. If isAllPlayersReady then holds while isGameStarted is false, every player moves to
 * status 2, a start toast shows and the top tip updates.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class PlayerStartActionClickListener implements DialogCallbacks.OnDialogClickListener {

    public final GameActivity activity;
    public final PlayerBean bean;

    public PlayerStartActionClickListener(GameActivity activity, PlayerBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        if (bean.getStatu() == 2) {
            // 状态 2 表示游戏已开始，直接退出
            return;
        }
        dialogBuilder.dismiss();
        bean.setStatu(1);
        activity.adapter.notifyDataSetChanged();

        // isGameStarted is only read here; just the camera photo path in GameActivity sets it, so
        // this start depends on the status checks.
        if (!activity.isGameStarted && GameActivity.isAllPlayersReady(activity) ) {
            // 开始游戏：所有玩家状态置为 2
            for (int i = 0; i < activity.players.size(); i++) {
                activity.players.get(i).setStatu(2);
            }
            activity.adapter.notifyDataSetChanged();
            EventLogger.showToast(activity, "游戏正式开始嘞!", 2000);
            // updateTopTip runs only after every status is 2, so the tip is built from the started
            // round.
            activity.updateTopTip();
            dialogBuilder.dismiss();
        }
    }
}
