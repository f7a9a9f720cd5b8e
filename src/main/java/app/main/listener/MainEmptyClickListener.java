/*
 * Holds the MainActivity passed to its constructor. onClick has an empty body, so a tap routed
 * here has no effect on the app.
 */
package app.main.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 空点击监听器
 * 点击时不做任何处理
 */
public class MainEmptyClickListener implements DialogCallbacks.OnDialogClickListener {
    private final MainActivity activity;

    public MainEmptyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View v) {
    }
}
