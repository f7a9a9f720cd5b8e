package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.PunishActivity;

/**
 * Restores the smashed tips view on the punish screen and hides the ad-over tips.
 */
public class PunishTipsHideRunnable implements Runnable {

    public final PunishActivity activity;

    public PunishTipsHideRunnable(PunishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.particleSmasher != null) {
            activity.particleSmasher.reShowView(activity.rl_tips);
        }
        if (activity.cl_show_ad_over_tips != null) {
            // Hides the ad-over tips; INVISIBLE keeps its layout space.
            activity.cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
            activity.rl_tips.clearAnimation();
        }
    }

}
