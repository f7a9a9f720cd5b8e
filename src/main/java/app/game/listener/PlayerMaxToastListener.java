/*
 * Shows a short toast saying the player count cannot be raised whenever the stepper it is attached
 * to reports going past its maximum. No count or setting is changed.
 */
package app.game.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * 玩家人数超限提示监听器
 * 当玩家人数超过最大值时提示用户
 */
public class PlayerMaxToastListener implements IncreaseDecreaseEdt.OnNumberOverMaxListener {
    private final GameOptionsActivity activity;

    public PlayerMaxToastListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberOverMax() {
        ToastUtils.showShort("游戏人数不能再增加了哦");
    }
}
