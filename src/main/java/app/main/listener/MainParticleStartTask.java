package app.main.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import com.fadai.particlesmasher.SmashAnimator;

/**
 * 主页面粒子动画开始任务
 * 用于启动粒子动画效果
 */
public class MainParticleStartTask implements Runnable {
    private final MainActivity activity;

    public MainParticleStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Locked on the class, and tipsSmashed is a static flag, so all instances share this guard.
        synchronized (MainActivity.class) {
            // Runs only while the tip is visible and no earlier smash has finished.
            if (activity.cl_show_ad_over_tips != null &&
                    activity.cl_show_ad_over_tips.getVisibility() == View.VISIBLE &&
                    activity.particleSmasher != null &&
                    !MainActivity.tipsSmashed) {
                SmashAnimator animation = activity.particleSmasher.with(activity.rl_tips);
                animation.style = 1;
                animation.horizontalMultiple = 1.3F;
                animation.verticalMultiple = 6.0F;
                animation.listener = new SmashAnimator.OnAnimatorListener() {
                    @Override
                    public void onAnimatorEnd() {
                        // Once one smash finishes, tipsSmashed blocks every later start while the
                        // flag stays true.
                        MainActivity.tipsSmashed = true;
                    }
                };
                animation.start();
            }
        }
    }
}
