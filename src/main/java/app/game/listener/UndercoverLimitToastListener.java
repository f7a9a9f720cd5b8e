/*
 * Shows a short toast saying the undercover count cannot go higher whenever its stepper reports
 * going past its maximum. No value or setting is changed.
 */
package app.game.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * 卧底人数超限提示监听器
 * 当卧底人数超过最大值时提示用户
 */
public class UndercoverLimitToastListener implements IncreaseDecreaseEdt.OnNumberOverMaxListener {
    private final GameOptionsActivity activity;

    public UndercoverLimitToastListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberOverMax() {
        // Fires when increasing past the cap set by UndercoverCapListener.
        ToastUtils.showShort("卧底人数不能再增加了哦");
    }
}
