package app.dialog;

import android.app.Activity;
import android.view.View;

import n.a.a.g_2;
import n.a.a.u;

public final class FinishClickListener implements u.c_2 {
    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    public void a(g_2 dialogBuilder, View view) {
        activity.finish();
    }
}
