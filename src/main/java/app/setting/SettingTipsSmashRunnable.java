/*
 * Starts the particle smash on rl_tips while holding the lock on MainActivity.class. It does so
 * only when the ad-over tips overlay is visible, a smasher exists, and the static
 * SettingActivity.isAdShowing flag is false.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import com.fadai.particlesmasher.SmashAnimator;

public class SettingTipsSmashRunnable implements Runnable {
    public final SettingActivity activity;

    public SettingTipsSmashRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (MainActivity.class) {
            // isAdShowing is static, so it is shared by every SettingActivity instance. Once the
            // flag is set, later runs skip the smash until other code clears it.
            if (activity.cl_show_ad_over_tips != null && activity.cl_show_ad_over_tips.getVisibility() == View.VISIBLE && activity.particleSmasher != null && !SettingActivity.isAdShowing) {
                SmashAnimator smash = activity.particleSmasher.with(activity.rl_tips);
                smash.style = 1;
                smash.horizontalMultiple = 1.3f;
                smash.verticalMultiple = 6f;
                smash.listener = new SmashAnimator.OnAnimatorListener() {
                    @Override
                    public void onAnimatorEnd() {
                        // The flag is set from the end listener, not at the moment the smash
                        // starts.
                        SettingActivity.isAdShowing = true;
                    }
                };
                smash.start();
            }
        }
    }
}
