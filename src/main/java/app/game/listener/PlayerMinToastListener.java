/*
 * Listener for the player-count stepper on the options screen. When the stepper reports that its
 * minimum was passed, it shows a short toast saying the number of players cannot go lower.
 */
package app.game.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

public class PlayerMinToastListener implements IncreaseDecreaseEdt.OnNumberOverMinListener {
    public final GameOptionsActivity activity;

    public PlayerMinToastListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberOverMin() {
        ToastUtils.showShort("游戏人数不能再减少了哦");
    }
}
