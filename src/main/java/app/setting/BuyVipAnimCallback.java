/*
 * Gives the buy-VIP dialog its enter and exit animators by delegating to AnimationHelper's popup
 * presets for the target view.
 */
package app.setting;

import android.animation.Animator;
import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Supplies the scale-in and scale-out animators for the buy-VIP dialog.
 */
public class BuyVipAnimCallback implements DialogCallbacks.Anim {

    public final SettingActivity activity;

    public BuyVipAnimCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View target) {
        // Each call returns a new popup-in animator for the target; nothing in this class starts
        // it.
        return AnimationHelper.popupInAnim(target);
    }

    @Override
    public Animator outAnim(View target) {
        return AnimationHelper.popupOutAnim(target);
    }
}
