/*
 * Turns a press on targetView into a delayed long-press callback and, in modes 2 and 3, a
 * particle-smash animation of smashView that is undone when the finger drifts or lifts. A press
 * records its start point, claims the gesture from the parent and schedules longPressRunnable on
 * the shared handler. Moving past touchSlop or lifting cancels that runnable, hands interception
 * back to the parent and restores the view. Every event is consumed.
 */
package app.dialog;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.fadai.particlesmasher.ParticleSmasher;

import com.fadai.particlesmasher.SmashAnimator;

public final class ParticleTouchListener implements View.OnTouchListener {
    public final View targetView;
    public final Handler handler;
    public final int mode;
    public final ParticleSmasher smasher;
    public final View smashView;
    public final View hideView;
    public final long longPressDelay;
    public final View.OnLongClickListener longClickListener;
    /**
     * Animator for the current press; it is only assigned and used in modes 2 and 3.
     */
    public SmashAnimator particleAnim = null;
    public int downX;
    public int downY;
    /**
     * Pixel distance along either axis that the finger may travel from the down point before the
     * press counts as a drag.
     */
    public int touchSlop = 30;
    public Runnable longPressRunnable;

    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Long press and the particle effect only apply in modes 2 and 3.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting, so a scrolling container does not take the
                // press while the long press is pending.
                targetView.getParent().requestDisallowInterceptTouchEvent(true);
                // Drops any runnable left over from an earlier press, so only one long press can
                // be pending.
                handler.removeCallbacks(longPressRunnable);
                downX = x;
                downY = y;
                if (mode == 2 || mode == 3) {
                    handler.postDelayed(longPressRunnable, longPressDelay);
                }
                if (mode == 2 || mode == 3) {
                    particleAnim = smasher.with(smashView);
                    particleAnim.duration = 2000;
                    particleAnim.style = 1;
                    particleAnim.horizontalMultiple = 1.5f;
                    particleAnim.verticalMultiple = 1.0f;
                    particleAnim.listener = new SmashAnimator.OnAnimatorListener() {
                        @Override
                        public void onAnimatorEnd() {
                        }
                    };
                    particleAnim.start();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: a down at x=100 and a move to x=131 gives 31 > 30 and cancels the
                // press; a move to x=130 does not.
                if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                    targetView.getParent().requestDisallowInterceptTouchEvent(false);
                    handler.removeCallbacks(longPressRunnable);
                    if (mode == 2 || mode == 3) {
                        smasher.reShowView(smashView);
                        smasher.removeAnimator(particleAnim);
                        // Clearing all animators after removing this one also stops any effect
                        // still left over from earlier presses.
                        smasher.animators.clear();
                        smasher.invalidate();
                        hideView.setVisibility(View.GONE);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                targetView.getParent().requestDisallowInterceptTouchEvent(false);
                handler.removeCallbacks(longPressRunnable);
                if (mode == 2 || mode == 3) {
                    smasher.reShowView(smashView);
                    smasher.removeAnimator(particleAnim);
                    smasher.animators.clear();
                    smasher.invalidate();
                    hideView.setVisibility(View.GONE);
                }
                break;

        }
        return true;
    }

    public ParticleTouchListener(View view, Handler handler, int mode, ParticleSmasher smasher,
                                 View smashView, View hideView, long longPressDelay, View.OnLongClickListener longClickListener) {
        this.targetView = view;
        this.handler = handler;
        this.mode = mode;
        this.smasher = smasher;
        this.smashView = smashView;
        this.hideView = hideView;
        this.longPressDelay = longPressDelay;
        this.longClickListener = longClickListener;
    }

    {
        // The runnable reads the longClickListener field when it fires, after the constructor has
        // set it, so a null listener makes the long press do nothing.
        this.longPressRunnable = new Runnable() {
            @Override
            public void run() {
                if (longClickListener != null) {
                    longClickListener.onLongClick(targetView);
                }
            }
        };
    }
}
