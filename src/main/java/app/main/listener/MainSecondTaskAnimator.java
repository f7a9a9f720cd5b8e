/*
 * Returns AnyLayer's dialog-style animations for a content view in both directions. It matches
 * MainFirstTaskAnimator and MainGiveUpAnimator and keeps no state.
 */
package app.main.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 弹窗动画器
 * 用于提供弹窗进入/退出的动画效果
 */
public class MainSecondTaskAnimator implements DialogCallbacks.Anim {
    private final MainActivity activity;

    public MainSecondTaskAnimator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View v) {
        return AnimationHelper.dialogInAnim(v);
    }

    @Override
    public Animator outAnim(View v) {
        return AnimationHelper.dialogOutAnim(v);
    }
}
