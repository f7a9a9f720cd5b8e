package app.game.listener;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * A third game-screen animation provider with the same behaviour as the others.
 */
public class GameActivityAnimatorThird implements DialogCallbacks.Anim {

    public final GameActivity activity;

    public GameActivityAnimatorThird(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View root) {
        // Delegates to the shared helper so all dialogs animate alike.
        return AnimationHelper.popupInAnim(root);
    }

    @Override
    public Animator outAnim(View root) {
        return AnimationHelper.popupOutAnim(root);
    }
}
