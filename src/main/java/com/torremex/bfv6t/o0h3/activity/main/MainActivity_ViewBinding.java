/*
 * Fills and clears the ten view fields of MainActivity by id, from the frame container to the VIP
 * and tip panels. The constructor resolves each one from the source root; unbind sets every field
 * to null and accepts only one call.
 */
package com.torremex.bfv6t.o0h3.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.bfv6t.o0h3.R;

/**
 * Binds the views of MainActivity; each lookup throws if the id is absent or of the wrong type.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.clMsgOne = Utils.findRequiredViewAsType(source, R.id.cl_msg_first, "field 'clMsgOne'", ConstraintLayout.class);
    target.clMsgTwo = Utils.findRequiredViewAsType(source, R.id.cl_msg_second, "field 'clMsgTwo'", ConstraintLayout.class);
    target.clMsgThree = Utils.findRequiredViewAsType(source, R.id.cl_msg_third, "field 'clMsgThree'", ConstraintLayout.class);
    target.clVip = Utils.findRequiredViewAsType(source, R.id.cl_vip, "field 'clVip'", ConstraintLayout.class);
    // findRequiredView returns a plain View, so unlike the other lookups this one makes no type
    // check.
    target.mRedPointView = Utils.findRequiredView(source, R.id.red_point_view, "field 'mRedPointView'");
    target.rlHomeVip = Utils.findRequiredViewAsType(source, R.id.rl_home_vip, "field 'rlHomeVip'", RelativeLayout.class);
    // Bound with Button as the checked type, so the view with id rl_start_game_vip must be a
    // Button or a subclass of it.
    target.rlStartGameVip = Utils.findRequiredViewAsType(source, R.id.rl_start_game_vip, "field 'rlStartGameVip'", Button.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which leaves the binder with no reference to the
    // activity.
    this.target = null;

    target.flContainer = null;
    target.clMsgOne = null;
    target.clMsgTwo = null;
    target.clMsgThree = null;
    target.clVip = null;
    target.mRedPointView = null;
    target.rlHomeVip = null;
    target.rlStartGameVip = null;
    target.cl_show_ad_over_tips = null;
    target.rl_tips = null;
  }
}
