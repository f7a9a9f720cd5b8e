package app.game.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * A second animation provider for game-screen dialogs. It behaves the same as
 * GameActivityAnimator.
 */
public class GameActivityAnimatorAlt implements DialogCallbacks.Anim {

    public final GameActivity activity;

    public GameActivityAnimatorAlt(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View root) {
        // Uses the same shared helper animators as the other providers.
        return AnimationHelper.popupInAnim(root);
    }

    @Override
    public Animator outAnim(View root) {
        return AnimationHelper.popupOutAnim(root);
    }
}
