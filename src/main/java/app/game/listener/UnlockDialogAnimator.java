/*
 * Supplies the unlock dialog's enter and exit animators by delegating both to AnimationHelper's
 * popup animations on the dialog root view. The other popup dialogs in this package build their
 * animators through the same helper calls, so they animate alike.
 */
package app.game.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Pop-up animation for the unlock dialog on the success screen.
 */
public class UnlockDialogAnimator implements DialogCallbacks.Anim {

    public final GameSuccessActivity activity;

    public UnlockDialogAnimator(GameSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View root) {
        return AnimationHelper.popupInAnim(root);
    }

    @Override
    public Animator outAnim(View root) {
        return AnimationHelper.popupOutAnim(root);
    }
}
