/*
 * Runnable for the punish screen that breaks rl_tips apart with the particle effect, but only
 * while the ad-over-tips layout is visible and a particle smasher exists. The event is logged on
 * every run regardless, and PunishTipsHideRunnable restores the view.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.PunishActivity;

import com.fadai.particlesmasher.SmashAnimator;
import app.util.EventLogger;

public class PunishTipsShowRunnable implements Runnable {

    public final PunishActivity activity;

    public PunishTipsShowRunnable(PunishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cl_show_ad_over_tips != null && activity.cl_show_ad_over_tips.getVisibility() == View.VISIBLE) {
            if (activity.particleSmasher != null) {
                SmashAnimator config = activity.particleSmasher.with(activity.rl_tips);
                // Style 1 with a 1.3 horizontal and 6 vertical spread.
                config.style = 1;
                config.horizontalMultiple = 1.3f;
                config.verticalMultiple = 6f;
                config.start();
            }
        }
        // Logged even when the smash was skipped, so the event count follows runs of this
        // runnable, not effects shown.
        EventLogger.onEvent(activity, "007_.1.0.0_ad6");
    }
}
