/*
 * Gives the don't-give-up dialog its enter and exit animators by delegating to AnimationHelper's
 * dialog presets.
 */
package app.setting;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Supplies the slide-in and slide-out animators for the don't-give-up dialog.
 */
public class DontGiveUpAnimCallback implements DialogCallbacks.Anim {
    public final SettingActivity activity;

    public DontGiveUpAnimCallback(SettingActivity activity) {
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
