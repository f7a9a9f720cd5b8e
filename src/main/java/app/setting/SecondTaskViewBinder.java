/*
 * When the dialog binds, stores the second-task dialog's ok_tv label in
 * activity.secondTaskCountdownText so activity code can update it later.
 */
package app.setting;


import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class SecondTaskViewBinder implements DialogCallbacks.Binder {
    public final SettingActivity activity;

    public SecondTaskViewBinder(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViews(DialogBuilder dialog) {
        activity.secondTaskCountdownText = dialog.getView(R.id.ok_tv);
    }
}
