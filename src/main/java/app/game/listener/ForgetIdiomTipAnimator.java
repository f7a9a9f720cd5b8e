package app.game.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Supplies the enter and exit animators for the forget-idiom tip dialog of the game screen.
 */
public class ForgetIdiomTipAnimator implements DialogCallbacks.Anim {

    public final GameActivity activity;

    public ForgetIdiomTipAnimator(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View root) {
        // Both directions delegate to the shared helper, so the animation matches the other
        // dialogs.
        return AnimationHelper.popupInAnim(root);
    }

    @Override
    public Animator outAnim(View root) {
        // Keep this paired with popupInAnim, or one dialog will mix two animation styles.
        return AnimationHelper.popupOutAnim(root);
    }
}
