/*
 * Runnable that undoes the tips smash effect on the game screen: it restores rl_tips through the
 * particle smasher and hides the ad-over-tips layout, each step skipped when its smasher or view
 * is null.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

public class GameTipsHideRunnable implements Runnable {

    public final GameActivity activity;

    public GameTipsHideRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.particleSmasher != null) {
            activity.particleSmasher.reShowView(activity.rl_tips);
        }
        if (activity.cl_show_ad_over_tips != null) {
            activity.cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
            activity.rl_tips.clearAnimation();
        }
    }
}
