/*
 * Supplies the dialog library's popup in and out animations for a dialog's content view,
 * unchanged.
 */
package app.dialog;

import android.animation.Animator;
import android.view.View;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

public final class TipDialogAnimator implements DialogCallbacks.Anim {
    public Animator inAnim(View view) {
        return AnimationHelper.popupInAnim(view);
    }

    public Animator outAnim(View view) {
        return AnimationHelper.popupOutAnim(view);
    }
}
