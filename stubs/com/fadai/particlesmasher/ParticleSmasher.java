// Stand-in for the particlesmasher library: makes a SmashAnimator for a view, keeps the running ones, and shows a smashed view again.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ParticleSmasher extends View {
    public final List<SmashAnimator> animators = new ArrayList<>();

    /**
     * Unlike the library, this stub never attaches itself to the activity.
     */
    public ParticleSmasher(Activity activity) {
        super(activity);
    }

    public SmashAnimator with(View view) {
        SmashAnimator animator = new SmashAnimator(this, view);
        animators.add(animator);
        return animator;
    }

    /** Stops the view's running smashes and shows it as it was. */
    public void reShowView(View view) {
        for (SmashAnimator animator : new ArrayList<>(animators)) {
            if (animator.view == view) {
                removeAnimator(animator);
            }
        }
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationY(0f);
        view.setVisibility(View.VISIBLE);
    }

    public void removeAnimator(SmashAnimator animator) {
        if (animator != null) {
            animator.cancel();
            animators.remove(animator);
        }
    }
}
