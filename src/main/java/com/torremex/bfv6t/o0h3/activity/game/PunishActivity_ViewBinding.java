/*
 * Binds the views of the PunishActivity layout into that activity's fields and clears them again,
 * in the same one-shot pattern. The constructor fills eighteen fields from source. unbind nulls
 * all eighteen once and throws if it is called again.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.view.View;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PunishActivity_ViewBinding implements Unbinder {
  /**
   * Held only for unbind, which reads it, rejects a null and clears it.
   */
  public PunishActivity target;

  @UiThread
  public PunishActivity_ViewBinding(PunishActivity target, View source) {
    this.target = target;

    // Any id missing from source, or tied to a view of another class, makes the constructor throw,
    // and the fields below that line are left unset.
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.clSelectPunishAdventure = Utils.findRequiredViewAsType(source, R.id.cl_select_punish_adventure, "field 'clSelectPunishAdventure'", ConstraintLayout.class);
    target.clSelectPunishTrueWord = Utils.findRequiredViewAsType(source, R.id.cl_select_punish_true_word, "field 'clSelectPunishTrueWord'", ConstraintLayout.class);
    target.tvAdventure = Utils.findRequiredViewAsType(source, R.id.tv_adventure, "field 'tvAdventure'", TextView.class);
    target.tvTrueWord = Utils.findRequiredViewAsType(source, R.id.tv_true_word, "field 'tvTrueWord'", TextView.class);
    // Two RecyclerViews are bound, one per id. This class attaches no adapter or layout manager to
    // either.
    target.rvPunish = Utils.findRequiredViewAsType(source, R.id.rv_punish, "field 'rvPunish'", RecyclerView.class);
    target.rvPunishTrueWord = Utils.findRequiredViewAsType(source, R.id.rv_punish_true_word, "field 'rvPunishTrueWord'", RecyclerView.class);
    target.ivGoLeft = Utils.findRequiredViewAsType(source, R.id.iv_go_left, "field 'ivGoLeft'", ImageView.class);
    target.ivGoRight = Utils.findRequiredViewAsType(source, R.id.iv_go_right, "field 'ivGoRight'", ImageView.class);
    target.civPunishHead = Utils.findRequiredViewAsType(source, R.id.civ_punish_head, "field 'civPunishHead'", CircleImageView.class);
    target.tvPunishNumber = Utils.findRequiredViewAsType(source, R.id.tv_punish_number_show, "field 'tvPunishNumber'", TextView.class);
    // Despite its rl prefix, rlFinish is looked up as a TextView, so the view under rl_finish must
    // be a TextView or a subclass, or binding throws.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", TextView.class);
    target.rlPunishNext = Utils.findRequiredViewAsType(source, R.id.rl_punish_next, "field 'rlPunishNext'", RelativeLayout.class);
    target.rlLastCoverMenu = Utils.findRequiredViewAsType(source, R.id.rl_last_cover_menu, "field 'rlLastCoverMenu'", RelativeLayout.class);
    target.rlBackHome = Utils.findRequiredViewAsType(source, R.id.rl_back_home, "field 'rlBackHome'", RelativeLayout.class);
    target.rlAgainst = Utils.findRequiredViewAsType(source, R.id.rl_against, "field 'rlAgainst'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same guard as the other binding: read target into a local, fail on a second call, then drop
    // the stored reference before clearing fields.
    PunishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, one line per lookup. A binding added above needs a
    // matching line here, or that view stays referenced after unbind.
    target.rl_tips = null;
    target.cl_show_ad_over_tips = null;
    target.iv_tips = null;
    target.clSelectPunishAdventure = null;
    target.clSelectPunishTrueWord = null;
    target.tvAdventure = null;
    target.tvTrueWord = null;
    target.rvPunish = null;
    target.rvPunishTrueWord = null;
    target.ivGoLeft = null;
    target.ivGoRight = null;
    target.civPunishHead = null;
    target.tvPunishNumber = null;
    target.rlFinish = null;
    target.rlPunishNext = null;
    target.rlLastCoverMenu = null;
    target.rlBackHome = null;
    target.rlAgainst = null;
  }
}
