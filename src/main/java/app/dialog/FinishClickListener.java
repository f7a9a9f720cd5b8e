/*
 * Dialog click handler that ends the given activity instead of dismissing the dialog; DialogHelper
 * and PrivacyDisagreeListener attach it to their exit buttons.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public final class FinishClickListener implements DialogCallbacks.OnDialogClickListener {
    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogBuilder dialogBuilder, View view) {
        activity.finish();
    }
}
