package app.main.listener;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 二次确认按钮文本绑定器
 * 绑定确认文本视图
 */
public class MainGiveUpCountdownBinder implements DialogCallbacks.Binder {
    private final MainActivity activity;

    public MainGiveUpCountdownBinder(MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Overwrites any label stored by an earlier give-up dialog. Only the latest bound label
     * receives the countdown.
     */
    @Override
    public void bindViews(DialogBuilder dialogBuilder) {
        // Stores the give-up dialog's OK label on the activity so giveUpTimer can show the countdown
        // in it.
        activity.giveUpCountdownTv = dialogBuilder.getView(R.id.ok_tv);
    }
}
