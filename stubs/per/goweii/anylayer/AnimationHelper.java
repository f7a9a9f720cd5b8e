package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Stand-in for the animator helper of the popup-layer library: in/out animators for a dialog's
 * content view. popup = zoom with fade, dialog = slide up from below with fade, alpha = fade only.
 * The caller (DialogBuilder) sets the duration.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static Animator popupInAnim(View view) {
        return zoom(view, 0.8f, 1f, 0f, 1f);
    }

    public static Animator popupOutAnim(View view) {
        return zoom(view, 1f, 0.8f, 1f, 0f);
    }

    public static Animator dialogInAnim(View view) {
        return slide(view, 1f, 0f, 0f, 1f);
    }

    public static Animator dialogOutAnim(View view) {
        return slide(view, 0f, 1f, 1f, 0f);
    }

    public static Animator alphaInAnim(View view) {
        return withInterpolator(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f), true);
    }

    public static Animator alphaOutAnim(View view) {
        return withInterpolator(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f), false);
    }

    private static Animator zoom(View view, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale),
                ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha));
        return withInterpolator(set, toAlpha > fromAlpha);
    }

    /** Moves the view by a fraction of its own height (read each frame, as it is laid out only after show). */
    private static Animator slide(final View view, float fromFraction, float toFraction, float fromAlpha, float toAlpha) {
        ValueAnimator move = ValueAnimator.ofFloat(fromFraction, toFraction);
        move.addUpdateListener(a -> view.setTranslationY((float) a.getAnimatedValue() * view.getHeight()));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(move, ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha));
        return withInterpolator(set, toAlpha > fromAlpha);
    }

    private static Animator withInterpolator(Animator animator, boolean in) {
        animator.setInterpolator(in ? new DecelerateInterpolator() : new AccelerateInterpolator());
        return animator;
    }
}
