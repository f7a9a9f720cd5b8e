package app.game.listener;

import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

import f.c.a.a.ToastHelper;

/**
 * Fires when the player-count stepper is asked to go below its minimum.
 */
public class PlayerCountDecreaseListener implements IncreaseDecreaseEdt.OnNumberOverMinListener {
    public final GameOptionsActivity activity;

    public PlayerCountDecreaseListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberOverMin() {
        // Only shows a toast; the count itself is left unchanged.
        ToastHelper.showToast("游戏人数不能再减少了哦");
    }
}
