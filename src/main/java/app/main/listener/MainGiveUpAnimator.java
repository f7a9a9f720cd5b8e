/*
 * Returns AnyLayer's dialog-style enter and exit animations for a content view. These are the same
 * pair that MainFirstTaskAnimator and MainSecondTaskAnimator return, and no state is kept.
 */
package app.main.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 第二弹窗动画器
 * 用于提供二次弹窗的进入/退出动画效果
 */
public class MainGiveUpAnimator implements DialogCallbacks.Anim {
    private final MainActivity activity;

    public MainGiveUpAnimator(MainActivity activity) {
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
