package app.game.listener;

import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

import f.c.a.a.ToastHelper;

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
        // Fires when increasing past the player count maximum.
        ToastHelper.showToast("游戏人数不能再增加了哦");
    }
}
