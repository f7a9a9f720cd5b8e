/*
 * Runnable for the game screen that breaks the rl_tips view apart with the particle smasher, but
 * only while the ad-over-tips layout is visible and a smasher exists. The matching
 * GameTipsHideRunnable restores the view.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

import app.util.EventLogger;
import com.fadai.particlesmasher.SmashAnimator;

public class GameTipsShowRunnable implements Runnable {

    public final GameActivity activity;

    public GameTipsShowRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cl_show_ad_over_tips != null && activity.cl_show_ad_over_tips.getVisibility() == View.VISIBLE) {
            if (activity.particleSmasher != null) {
                SmashAnimator config = activity.particleSmasher.with(activity.rl_tips);
                config.style = 1;
                config.horizontalMultiple = 1.3f;
                config.verticalMultiple = 6f;
                config.start();
            }
        }
        // The event is logged on every run, including runs where the layout is hidden or the
        // smasher is null.
        EventLogger.onEvent(activity, "004_.1.0.0_ad3");
    }

}
