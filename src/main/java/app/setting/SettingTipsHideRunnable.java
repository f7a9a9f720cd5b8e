/*
 * Restores the tips view after the smash effect. The particle smasher shows rl_tips again, then
 * the ad-over tips overlay is made invisible and the animation on rl_tips is cleared.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

public class SettingTipsHideRunnable implements Runnable {
    public final SettingActivity activity;

    public SettingTipsHideRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.particleSmasher != null) {
            activity.particleSmasher.reShowView(activity.rl_tips);
        }
        if (activity.cl_show_ad_over_tips != null) {
            activity.cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
            // rl_tips has no null check of its own, so it must be non-null whenever
            // cl_show_ad_over_tips is.
            activity.rl_tips.clearAnimation();
        }
    }
}
