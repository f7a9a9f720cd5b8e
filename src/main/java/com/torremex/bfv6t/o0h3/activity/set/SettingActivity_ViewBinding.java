/*
 * Fills and clears the eleven view fields of SettingActivity: the banner ad with its close and
 * flag icons and outer frame, the two more-apps lists, the red point, the price, the two tip
 * panels and the buy-VIP row. The constructor resolves each one from the source root; unbind sets
 * them all to null and may run only once.
 */
package com.torremex.bfv6t.o0h3.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.torremex.bfv6t.o0h3.R;

/**
 * Binds the views of SettingActivity; each lookup throws if the id is absent or of the wrong type.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mBannerAdClose = Utils.findRequiredViewAsType(source, R.id.iv_banner_close, "field 'mBannerAdClose'", ImageView.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.mBannerAdFlag = Utils.findRequiredViewAsType(source, R.id.iv_banner_flag, "field 'mBannerAdFlag'", ImageView.class);
    // Looked up by R.id.banneView and type-checked against the Banner widget class.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banneView, "field 'bannerView'", Banner.class);
    target.ll_MoreApps = Utils.findRequiredViewAsType(source, R.id.ll_more_app, "field 'll_MoreApps'", LinearLayout.class);
    target.mMoreAppsInternal = Utils.findRequiredViewAsType(source, R.id.ll_more_internal, "field 'mMoreAppsInternal'", LinearLayout.class);
    target.mClBannerOuter = Utils.findRequiredViewAsType(source, R.id.cl_banner_outer, "field 'mClBannerOuter'", ConstraintLayout.class);
    // A plain View lookup with no type check.
    target.mRedPointView = Utils.findRequiredView(source, R.id.red_point_view, "field 'mRedPointView'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.llBuyVip = Utils.findRequiredViewAsType(source, R.id.ll_buy_vip, "field 'llBuyVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which leaves the binder with no reference to the
    // activity.
    this.target = null;

    target.mBannerAdClose = null;
    target.cl_show_ad_over_tips = null;
    target.mBannerAdFlag = null;
    target.bannerView = null;
    target.ll_MoreApps = null;
    target.mMoreAppsInternal = null;
    target.mClBannerOuter = null;
    target.mRedPointView = null;
    target.tvPrice = null;
    target.rl_tips = null;
    target.llBuyVip = null;
  }
}
