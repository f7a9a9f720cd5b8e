/*
 * Gives the first-task dialog its enter and exit animators by delegating to AnimationHelper's
 * dialog presets.
 */
package app.setting;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Supplies the slide-in and slide-out animators for the first-task dialog.
 */
public class FirstTaskAnimCallback implements DialogCallbacks.Anim {
    public final SettingActivity activity;

    public FirstTaskAnimCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View target) {
        // Each call returns a new dialog-in animator for the target; nothing in this class starts
        // it.
        return AnimationHelper.dialogInAnim(target);
    }

    @Override
    public Animator outAnim(View target) {
        return AnimationHelper.dialogOutAnim(target);
    }

}
