package app.splash;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Enter and exit animators of the splash screen's dialogs (the notice and the phone-state
 * explanation).
 */
public class SplashDialogAnimator implements DialogCallbacks.Anim {
    public final SplashActivity activity;

    public SplashDialogAnimator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View view) {
        // Popup pair, the same one TipDialogAnimator uses for the second privacy tip.
        return AnimationHelper.popupInAnim(view);
    }

    @Override
    public Animator outAnim(View view) {
        return AnimationHelper.popupOutAnim(view);
    }
}
