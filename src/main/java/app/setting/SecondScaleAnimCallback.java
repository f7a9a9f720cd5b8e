package app.setting;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import lib.anim.AnimationHelper;
import lib.popup.dialog.DialogCallbacks;

/**
 * Supplies the scale-in and scale-out animators for the second scale dialog.
 */
public class SecondScaleAnimCallback implements DialogCallbacks.AnimatorCreator {
    public final SettingActivity activity;

    public SecondScaleAnimCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View target) {
        return AnimationHelper.scaleIn(target);
    }

    @Override
    public Animator outAnim(View target) {
        return AnimationHelper.scaleOut(target);
    }
}
