/*
 * Returns AnyLayer's popup animations for a content view in both directions, not the dialog-style
 * pair used by MainFirstTaskAnimator, and keeps no state.
 */
package app.main.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 其他动画器
 * 用于提供其他弹窗的进入/退出动画效果
 */
public class MainVipActivatedAnimator implements DialogCallbacks.Anim {
    private final MainActivity activity;

    public MainVipActivatedAnimator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View v) {
        return AnimationHelper.popupInAnim(v);
    }

    @Override
    public Animator outAnim(View v) {
        return AnimationHelper.popupOutAnim(v);
    }
}
