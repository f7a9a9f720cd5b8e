/*
 * Wires the views of the GameSuccessActivity layout into that activity's fields, and later clears
 * them. The constructor looks up each id under the given root view and stores the typed result
 * straight into a field of the target, so the layout must already be inflated under source when
 * the binding is built. unbind then nulls the same fields and drops the stored target. The two
 * calls form a one-shot pair: construction fills the fields, unbind empties them once, and a
 * second unbind throws. The constructor is marked for the UI thread.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torremex.bfv6t.o0h3.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; it is public and is set back to null by
   * unbind.
   */
  public GameSuccessActivity target;

  /**
   * Binds all 48 fields in one pass and returns nothing of its own; its only effect is the writes
   * into target.
   */
  @UiThread
  public GameSuccessActivity_ViewBinding(GameSuccessActivity target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
    // IllegalStateException when the id is absent under source or the view is not of the named
    // class; the quoted string names the field in that error. A layout edit that removes or
    // retypes any of these ids therefore fails here, at bind time, rather than later as a null
    // field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_game_success_bg, "field 'ivBg'", ImageView.class);
    target.tvNormalIdiomShow = Utils.findRequiredViewAsType(source, R.id.tv_normal_idiom_show, "field 'tvNormalIdiomShow'", TextView.class);
    target.tvCoverIdiomShow = Utils.findRequiredViewAsType(source, R.id.tv_cover_idiom_show, "field 'tvCoverIdiomShow'", TextView.class);
    target.tvNoIdNumberShow = Utils.findRequiredViewAsType(source, R.id.tv_noid_number_show, "field 'tvNoIdNumberShow'", TextView.class);
    // The plain head slots are numbered 1 to 4, while the cover variants bound next exist only as
    // slot 1 under cover_1 and slots 1 to 3 under cover_3, so the plain set has four members and
    // the cover sets have four between them.
    target.clHead1 = Utils.findRequiredViewAsType(source, R.id.cl_head_1, "field 'clHead1'", ConstraintLayout.class);
    target.clHead2 = Utils.findRequiredViewAsType(source, R.id.cl_head_2, "field 'clHead2'", ConstraintLayout.class);
    target.clHead3 = Utils.findRequiredViewAsType(source, R.id.cl_head_3, "field 'clHead3'", ConstraintLayout.class);
    target.clHead4 = Utils.findRequiredViewAsType(source, R.id.cl_head_4, "field 'clHead4'", ConstraintLayout.class);
    target.clHead1Cover1 = Utils.findRequiredViewAsType(source, R.id.cl_head_1_cover_1, "field 'clHead1Cover1'", ConstraintLayout.class);
    target.clHead1Cover3 = Utils.findRequiredViewAsType(source, R.id.cl_head_1_cover_3, "field 'clHead1Cover3'", ConstraintLayout.class);
    target.clHead2Cover3 = Utils.findRequiredViewAsType(source, R.id.cl_head_2_cover_3, "field 'clHead2Cover3'", ConstraintLayout.class);
    target.clHead3Cover3 = Utils.findRequiredViewAsType(source, R.id.cl_head_3_cover_3, "field 'clHead3Cover3'", ConstraintLayout.class);
    // CircleImageView heads repeat that numbering: four plain heads, one cover_1 head and three
    // cover_3 heads, eight lookups in all.
    target.civHead1 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_1, "field 'civHead1'", CircleImageView.class);
    target.civHead2 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_2, "field 'civHead2'", CircleImageView.class);
    target.civHead3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_3, "field 'civHead3'", CircleImageView.class);
    target.civHead4 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_4, "field 'civHead4'", CircleImageView.class);
    target.civHead1Cover1 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_1_cover_1, "field 'civHead1Cover1'", CircleImageView.class);
    target.civHead1Cover3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_1_cover_3, "field 'civHead1Cover3'", CircleImageView.class);
    target.civHead2Cover3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_2_cover_3, "field 'civHead2Cover3'", CircleImageView.class);
    target.civHead3Cover3 = Utils.findRequiredViewAsType(source, R.id.civ_success_head_3_cover_3, "field 'civHead3Cover3'", CircleImageView.class);
    // Number text views follow the same 4 + 1 + 3 pattern; here each field name matches its id
    // apart from case and underscores.
    target.tvCoverNumberShow1 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_1, "field 'tvCoverNumberShow1'", TextView.class);
    target.tvCoverNumberShow2 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_2, "field 'tvCoverNumberShow2'", TextView.class);
    target.tvCoverNumberShow3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_3, "field 'tvCoverNumberShow3'", TextView.class);
    target.tvCoverNumberShow4 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_4, "field 'tvCoverNumberShow4'", TextView.class);
    target.tvCoverNumberShow1Cover1 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_1_cover_1, "field 'tvCoverNumberShow1Cover1'", TextView.class);
    target.tvCoverNumberShow1Cover3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_1_cover_3, "field 'tvCoverNumberShow1Cover3'", TextView.class);
    target.tvCoverNumberShow2Cover3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_2_cover_3, "field 'tvCoverNumberShow2Cover3'", TextView.class);
    target.tvCoverNumberShow3Cover3 = Utils.findRequiredViewAsType(source, R.id.tv_cover_number_show_3_cover_3, "field 'tvCoverNumberShow3Cover3'", TextView.class);
    // RelativeLayout backgrounds for the same slots, again four plain, one cover_1 and three
    // cover_3, each bound as RelativeLayout, so the layout views must be of that class.
    target.rlCoverNumberShow1Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_1_bg, "field 'rlCoverNumberShow1Bg'", RelativeLayout.class);
    target.rlCoverNumberShow2Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_2_bg, "field 'rlCoverNumberShow2Bg'", RelativeLayout.class);
    target.rlCoverNumberShow3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_3_bg, "field 'rlCoverNumberShow3Bg'", RelativeLayout.class);
    target.rlCoverNumberShow4Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_4_bg, "field 'rlCoverNumberShow4Bg'", RelativeLayout.class);
    target.rlCoverNumberShow1Cover1Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_1_cover_1_bg, "field 'rlCoverNumberShow1Cover1Bg'", RelativeLayout.class);
    target.rlCoverNumberShow1Cover3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_1_cover_3_bg, "field 'rlCoverNumberShow1Cover3Bg'", RelativeLayout.class);
    target.rlCoverNumberShow2Cover3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_2_cover_3_bg, "field 'rlCoverNumberShow2Cover3Bg'", RelativeLayout.class);
    target.rlCoverNumberShow3Cover3Bg = Utils.findRequiredViewAsType(source, R.id.rl_cover_number_show_3_cover_3_bg, "field 'rlCoverNumberShow3Cover3Bg'", RelativeLayout.class);
    // Hat images are bound with the cover variants first and the plain ones after. Each lookup
    // writes a separate field, so the order of these lines has no effect.
    target.ivHat1Cover1 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_1_cover_1, "field 'ivHat1Cover1'", ImageView.class);
    target.ivHat1Cover3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_1_cover_3, "field 'ivHat1Cover3'", ImageView.class);
    target.ivHat2Cover3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_2_cover_3, "field 'ivHat2Cover3'", ImageView.class);
    target.ivHat3Cover3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_3_cover_3, "field 'ivHat3Cover3'", ImageView.class);
    target.ivHat1 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_1, "field 'ivHat1'", ImageView.class);
    target.ivHat2 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_2, "field 'ivHat2'", ImageView.class);
    target.ivHat3 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_3, "field 'ivHat3'", ImageView.class);
    target.ivHat4 = Utils.findRequiredViewAsType(source, R.id.iv_success_hat_4, "field 'ivHat4'", ImageView.class);
    // These two keep snake_case field names, so the field, the id and the error string all read
    // the same.
    target.cl_rote = Utils.findRequiredViewAsType(source, R.id.cl_rote, "field 'cl_rote'", ConstraintLayout.class);
    target.iv_rote = Utils.findRequiredViewAsType(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
    // Here field names and ids do not line up: ivPunish comes from iv_punish_bg and tvPunish from
    // tv_punish_draw_start, so search by id when editing the layout.
    target.ivPunish = Utils.findRequiredViewAsType(source, R.id.iv_punish_bg, "field 'ivPunish'", ImageView.class);
    target.tvPunish = Utils.findRequiredViewAsType(source, R.id.tv_punish_draw_start, "field 'tvPunish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the method clear this.target and still reach the
    // activity's fields below.
    GameSuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target before the field loop is what makes the next call hit the
    // exception above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, 48 in all, so the activity no longer
    // holds these views after unbind. A field added to the constructor needs a matching line here.
    target.ivBg = null;
    target.tvNormalIdiomShow = null;
    target.tvCoverIdiomShow = null;
    target.tvNoIdNumberShow = null;
    target.clHead1 = null;
    target.clHead2 = null;
    target.clHead3 = null;
    target.clHead4 = null;
    target.clHead1Cover1 = null;
    target.clHead1Cover3 = null;
    target.clHead2Cover3 = null;
    target.clHead3Cover3 = null;
    target.civHead1 = null;
    target.civHead2 = null;
    target.civHead3 = null;
    target.civHead4 = null;
    target.civHead1Cover1 = null;
    target.civHead1Cover3 = null;
    target.civHead2Cover3 = null;
    target.civHead3Cover3 = null;
    target.tvCoverNumberShow1 = null;
    target.tvCoverNumberShow2 = null;
    target.tvCoverNumberShow3 = null;
    target.tvCoverNumberShow4 = null;
    target.tvCoverNumberShow1Cover1 = null;
    target.tvCoverNumberShow1Cover3 = null;
    target.tvCoverNumberShow2Cover3 = null;
    target.tvCoverNumberShow3Cover3 = null;
    target.rlCoverNumberShow1Bg = null;
    target.rlCoverNumberShow2Bg = null;
    target.rlCoverNumberShow3Bg = null;
    target.rlCoverNumberShow4Bg = null;
    target.rlCoverNumberShow1Cover1Bg = null;
    target.rlCoverNumberShow1Cover3Bg = null;
    target.rlCoverNumberShow2Cover3Bg = null;
    target.rlCoverNumberShow3Cover3Bg = null;
    target.ivHat1Cover1 = null;
    target.ivHat1Cover3 = null;
    target.ivHat2Cover3 = null;
    target.ivHat3Cover3 = null;
    target.ivHat1 = null;
    target.ivHat2 = null;
    target.ivHat3 = null;
    target.ivHat4 = null;
    target.cl_rote = null;
    target.iv_rote = null;
    // tvPunish and ivPunish are cleared in the reverse of their binding order. Each line is an
    // independent assignment, so the order has no effect.
    target.tvPunish = null;
    target.ivPunish = null;
  }
}
