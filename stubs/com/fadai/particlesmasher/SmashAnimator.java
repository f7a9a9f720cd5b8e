// Stand-in for the particlesmasher library's animator: it hides the view with a real animation
// (fading out while it spreads by the multiples; style 1 drifts up) and calls the listener at the
// end.
package com.fadai.particlesmasher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class SmashAnimator {
    public interface OnAnimatorListener {
        void onAnimatorEnd();
    }

    public int style = 1;
    public float horizontalMultiple = 3f;
    public float verticalMultiple = 4f;
    public long duration = 1500;
    public OnAnimatorListener listener;
    public final View view;
    private final ParticleSmasher smasher;
    private ValueAnimator animator;

    public SmashAnimator(ParticleSmasher smasher, View view) {
        this.smasher = smasher;
        this.view = view;
    }

    public void start() {
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            view.setAlpha(1f - t);
            view.setScaleX(1f + (horizontalMultiple - 1f) * t / 2f);
            if (style == 1) {
                view.setTranslationY(-view.getHeight() * (verticalMultiple - 1f) * t / 4f);
            } else {
                view.setScaleY(1f - t / 2f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cancelled) {
                    return;
                }
                view.setVisibility(View.INVISIBLE);
                smasher.animators.remove(SmashAnimator.this);
                if (listener != null) {
                    listener.onAnimatorEnd();
                }
            }
        });
        animator.start();
    }

    /** Stops the animation without hiding the view or calling the listener. */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
