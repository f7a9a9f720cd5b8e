/*
 * Switch listener on the options screen that shows "有" or "无" for the checked state and stores it
 * in isOpenNoId. saveOptions runs last, so it persists the new value rather than the old one.
 */
package app.game.listener;

import android.widget.CompoundButton;

import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

public class NoIdCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GameOptionsActivity activity;

    public NoIdCheckedListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tvShowIsNoid.setText(isChecked ? "有" : "无");
        activity.isOpenNoId = isChecked;
        GameOptionsActivity.saveOptions(activity);
    }
}
