/*
 * Shows a short toast saying the undercover count cannot go lower whenever its stepper reports
 * dropping below its minimum. No value or setting is changed.
 */
package app.game.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * 卧底人数低于最小值提示监听器
 * 当卧底人数低于最小值时提示用户
 */
public class UndercoverMinToastListener implements IncreaseDecreaseEdt.OnNumberOverMinListener {
    private final GameOptionsActivity activity;

    public UndercoverMinToastListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberOverMin() {
        ToastUtils.showShort("卧底人数不能再减少了哦");
    }
}
