/*
 * Supplies enter and exit animators for a main-screen dialog, using AnyLayer's dialog animations
 * for both directions and keeping no state.
 */
package app.main.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 主弹窗动画器
 * 用于提供弹窗进入/退出动画
 */
public class MainFirstTaskAnimator implements DialogCallbacks.Anim {
    private final MainActivity activity;

    public MainFirstTaskAnimator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View v) {
        // Dialog-style animation, unlike the popup animation used by MainVipActivatedAnimator.
        return AnimationHelper.dialogInAnim(v);
    }

    /**
     * Uses dialogOutAnim so the exit matches the dialogInAnim entry.
     */
    @Override
    public Animator outAnim(View v) {
        return AnimationHelper.dialogOutAnim(v);
    }
}
