/*
 * Brings the tips view back after a particle smash and hides the ad-over-tips container. Each step
 * has its own null check, so either one can run without the other.
 */
package app.main.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

/**
 * 主页面粒子动画停止任务
 * 用于恢复粒子动画视图并隐藏相关视图
 */
public class MainParticleStopTask implements Runnable {
    private final MainActivity activity;

    public MainParticleStopTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.particleSmasher != null) {
            // reShowView restores rl_tips, the same view that MainParticleStartTask hands to the
            // smasher. MainActivity.tipsSmashed is not reset here, so later start tasks stay
            // blocked.
            activity.particleSmasher.reShowView(activity.rl_tips);
        }
        if (activity.cl_show_ad_over_tips != null) {
            activity.cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
            activity.rl_tips.clearAnimation();
        }
    }
}
