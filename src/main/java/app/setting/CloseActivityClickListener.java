/*
 * Finishes the setting screen when the dialog button is clicked; the dialog is not dismissed here
 * first.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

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
