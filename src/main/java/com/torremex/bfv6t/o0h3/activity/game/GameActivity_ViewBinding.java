/*
 * Binds GameActivity's seven view fields by id from a source view and clears them again in unbind.
 * The target reference is dropped on unbind, so a second unbind throws instead of clearing twice.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.bfv6t.o0h3.R;

public class GameActivity_ViewBinding implements Unbinder {
  public GameActivity target;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // string names the field in that error.
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvGameTopTip = Utils.findRequiredViewAsType(source, R.id.tv_game_top_tip, "field 'tvGameTopTip'", TextView.class);
    // rl_finish is bound as a TextView to match the field's type in GameActivity, even though its
    // id suggests a layout.
    target.rlFinishGame = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinishGame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind hits the check above.
    this.target = null;

    target.rl_tips = null;
    target.cl_show_ad_over_tips = null;
    target.iv_tips = null;
    target.rvGame = null;
    target.flContainer = null;
    target.tvGameTopTip = null;
    target.rlFinishGame = null;
  }
}
