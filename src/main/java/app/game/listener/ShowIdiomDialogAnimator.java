package app.game.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Supplies the enter and exit animators for the dialog that shows a player's idiom.
 */
public class ShowIdiomDialogAnimator implements DialogCallbacks.Anim {

    public final GameActivity activity;

    public ShowIdiomDialogAnimator(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View root) {
        // Delegates to the shared helper so all dialogs animate alike.
        return AnimationHelper.popupInAnim(root);
    }

    @Override
    public Animator outAnim(View root) {
        // Exit comes from the same popup family as inAnim, so opening and closing share one style.
        return AnimationHelper.popupOutAnim(root);
    }
}
