package app.dialog;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.fadai.particlesmasher.ParticleSmasher;

public final class ParticleTouchListener implements View.OnTouchListener {
    public final View targetView;
    public final Handler handler;
    public final int mode;
    public final ParticleSmasher smasher;
    public final View smashView;
    public final View hideView;
    public final long longPressDelay;
    public final View.OnLongClickListener longClickListener;
    public f.g.a.c_2 particleAnim = null;
    public int downX;
    public int downY;
    public int touchSlop = 30;
    public Runnable longPressRunnable;

    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Long press and the particle effect only apply in modes 2 and 3.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                targetView.getParent().requestDisallowInterceptTouchEvent(true);
                handler.removeCallbacks(longPressRunnable);
                downX = x;
                downY = y;
                if (mode == 2 || mode == 3) {
                    handler.postDelayed(longPressRunnable, longPressDelay);
                }
                if (mode == 2 || mode == 3) {
                    particleAnim = smasher.c(smashView);
                    particleAnim.j = 2000;
                    particleAnim.a = 1;
                    particleAnim.l = 1.5f;
                    particleAnim.m = 1.0f;
                    particleAnim.o = new f.g.a.c_2.a() {
                        @Override
                        public void a() {
                        }
                    };
                    particleAnim.a();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                    targetView.getParent().requestDisallowInterceptTouchEvent(false);
                    handler.removeCallbacks(longPressRunnable);
                    if (mode == 2 || mode == 3) {
                        smasher.b(smashView);
                        smasher.a(particleAnim);
                        smasher.a.clear();
                        smasher.invalidate();
                        hideView.setVisibility(View.GONE);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                targetView.getParent().requestDisallowInterceptTouchEvent(false);
                handler.removeCallbacks(longPressRunnable);
                if (mode == 2 || mode == 3) {
                    smasher.b(smashView);
                    smasher.a(particleAnim);
                    smasher.a.clear();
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
