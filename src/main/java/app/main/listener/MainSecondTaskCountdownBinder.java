/*
 * When the dialog binds its views, stores that dialog's ok_tv text view on the activity as
 * secondTaskCountdownTv. This matches how MainGiveUpCountdownBinder stores the give-up dialog's
 * label.
 */
package app.main.listener;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 确认按钮文本绑定器
 * 绑定确认文本视图
 */
public class MainSecondTaskCountdownBinder implements DialogCallbacks.Binder {
    private final MainActivity activity;

    public MainSecondTaskCountdownBinder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViews(DialogBuilder dialogBuilder) {
        activity.secondTaskCountdownTv = dialogBuilder.getView(R.id.ok_tv);
    }
}
