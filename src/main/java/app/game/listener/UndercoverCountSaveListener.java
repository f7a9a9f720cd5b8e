package app.game.listener;

import android.widget.EditText;

import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * 卧底人数变化监听器
 * 当卧底人数变化时保存设置
 */
public class UndercoverCountSaveListener implements IncreaseDecreaseEdt.OnNumberChangeListener {
    private final GameOptionsActivity activity;

    public UndercoverCountSaveListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberChanged(EditText v, int num) {
        // Saves on every undercover count change; the undercover cap is handled by
        // UndercoverCapListener.
        GameOptionsActivity.saveOptions(activity);
    }
}
