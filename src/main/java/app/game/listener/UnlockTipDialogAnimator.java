/*
 * Supplies the unlock tip dialog's enter and exit animators by returning AnyLayer's popup
 * animations for its content view. GameOptionsClickListener installs it with a 200 ms animation
 * duration.
 */
package app.game.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 游戏选项弹窗动画器
 * 用于提供弹窗进入/退出动画
 */
public class UnlockTipDialogAnimator implements DialogCallbacks.Anim {
    private final GameOptionsActivity activity;

    public UnlockTipDialogAnimator(GameOptionsActivity activity) {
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
