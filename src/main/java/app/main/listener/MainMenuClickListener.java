/*
 * Handles taps on the main screen's setting icon, start-game entry, VIP entry and three
 * message-close icons, dropping any tap for which BaseActivity.isFastClick() returns true.
 * Navigation taps start an activity. The VIP tap and the close taps write the showMsg preference;
 * the VIP tap and the third close also store today's date from MainActivity.getTodayDate as
 * lastHideMsg. Each close fades its card with the activity's shared alphaAnimation and then calls
 * MainActivity.showMsgAt.
 */
package app.main.listener;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import app.util.EventLogger;

public class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isFastClick()) return;

        // Ids without a case fall through, and the tap does nothing.
        switch (v.getId()) {
            case R.id.iv_setting:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.rl_start_game_vip:
                EventLogger.onEvent(activity, "014_.1.0.0_function1");
                activity.startActivity(new Intent(activity, GameOptionsActivity.class));
                break;
            case R.id.rl_home_vip:
                EventLogger.onEvent(activity, "008_.1.0.0_paid1");
                // These are the same "-1" and date writes as closing the third message. After
                // them, showMsg(3) runs and then the buy-VIP dialog opens.
                PreferenceUtil.put("showMsg", "-1");
                PreferenceUtil.put("lastHideMsg", MainActivity.getTodayDate(activity));
                activity.showMsg(3);
                activity.showBuyVipDialog();
                break;
            case R.id.ic_close_msg_three:
                PreferenceUtil.put("showMsg", "-1");
                PreferenceUtil.put("lastHideMsg", MainActivity.getTodayDate(activity));
                activity.clMsgThree.startAnimation(activity.alphaAnimation);
                // The no-argument Handler uses the calling thread's looper, so showMsgAt runs
                // there 300 ms after the fade has been started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.showMsgAt(activity, 3);
                    }
                }, 300);
                break;
            case R.id.ic_close_msg_two:
                // Closing message one stores "2" and closing message two stores "3", so each of
                // those closes writes the next message number. Only the third close writes "-1"
                // together with the date.
                PreferenceUtil.put("showMsg", "3");
                activity.clMsgTwo.startAnimation(activity.alphaAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.showMsgAt(activity, 2);
                    }
                }, 300);
                break;
            case R.id.ic_close_msg_one:
                PreferenceUtil.put("showMsg", "2");
                activity.clMsgOne.startAnimation(activity.alphaAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.showMsgAt(activity, 1);
                    }
                }, 300);
                break;
        }
    }
}
