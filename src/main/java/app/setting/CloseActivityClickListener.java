package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import n.a.a.DialogBuilder;
import n.a.a.DialogCallbacks;

/**
 * Any button bound to this listener closes the whole settings activity, not only the dialog.
 */
public class CloseActivityClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public CloseActivityClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        activity.finish();
    }
}
