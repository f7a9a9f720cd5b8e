package app.splash;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import per.goweii.anylayer.AnimationHelper;

import per.goweii.anylayer.DialogCallbacks;

/**
 * The same helper animations are used for every dialog this creator is given; the activity field
 * is not read in these methods.
 */
public class SplashAnimListener implements DialogCallbacks.Anim {
    public final SplashActivity activity;

    public SplashAnimListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View view) {
        return AnimationHelper.popupInAnim(view);
    }

    @Override
    public Animator outAnim(View view) {
        return AnimationHelper.popupOutAnim(view);
    }
}
