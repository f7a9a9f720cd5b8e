/*
 * When the player count changes, sets the undercover stepper's maximum and current value together
 * from that count, then saves the options.
 */
package app.game.listener;

import android.widget.EditText;

import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;

/**
 * 卧底人数上限监听器
 * 当游戏人数变化时更新卧底人数上限
 */
public class UndercoverCapListener implements IncreaseDecreaseEdt.OnNumberChangeListener {
    private final GameOptionsActivity activity;

    public UndercoverCapListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberChanged(EditText v, int num) {
        // Ranges: 4–5 gives 1, 6–9 gives 2, and 10–12 gives 3; any other count, below 4 or above
        // 12, gives 4. The current value is reset to the cap, which overwrites any lower choice
        // made earlier. For example, num 7 sets both the cap and the value to 2.
        if (num >= 4 && num <= 5) {
            activity.undercoverEdt.setMaxNumber(1);
            activity.undercoverEdt.setCurrentNumber(1);
        } else if (num >= 6 && num <= 9) {
            activity.undercoverEdt.setMaxNumber(2);
            activity.undercoverEdt.setCurrentNumber(2);
        } else if (num >= 10 && num <= 12) {
            activity.undercoverEdt.setMaxNumber(3);
            activity.undercoverEdt.setCurrentNumber(3);
        } else {
            activity.undercoverEdt.setMaxNumber(4);
            activity.undercoverEdt.setCurrentNumber(4);
        }
        // Saving after the cap update means the stored options hold the new undercover value.
        GameOptionsActivity.saveOptions(activity);
    }
}
