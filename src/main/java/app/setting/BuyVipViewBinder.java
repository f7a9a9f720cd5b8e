/*
 * Binds the buy-VIP dialog's views as it is built. It starts movement on three intro cards, fills
 * in the original and current prices, and stores the way-selection views in SettingActivity fields
 * for later use. Unless the free way is kept, it then hides that option and selects the buy way.
 */
package app.setting;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import app.dialog.UserStatus;
import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class BuyVipViewBinder implements DialogCallbacks.Binder {
    public final SettingActivity activity;

    public BuyVipViewBinder(SettingActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindViews(DialogBuilder dialog) {
        ConstraintLayout cl_introduce_1 = dialog.getView(R.id.cl_introduce_1);
        ConstraintLayout cl_introduce_2 = dialog.getView(R.id.cl_introduce_2);
        ConstraintLayout cl_introduce_3 = dialog.getView(R.id.cl_introduce_3);
        // Each card gets its own values (2000/2200/2400 and -10f/-15f/-20f); the other arguments
        // are shared.
        SettingActivity.startTranslationAnimation(activity, cl_introduce_1, 0, 2000, -10f, 10f, -10f);
        SettingActivity.startTranslationAnimation(activity, cl_introduce_2, 0, 2200, -15f, 10f, -15f);
        SettingActivity.startTranslationAnimation(activity, cl_introduce_3, 0, 2400, -20f, 10f, -20f);
        TextView vip_origin_price_tv = dialog.getView(R.id.vip_origin_price_tv);//原价
        vip_origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With the default "59" the text reads "¥59.00", because the ".00" is appended to the raw
        // value.
        vip_origin_price_tv.setText("¥" + BFYConfig.getOtherParamsForKey("original_price", "59") + ".00");
        TextView vip_current_price_tv = dialog.getView(R.id.vip_current_price_tv);//当前价格
        // The current price is shown as the raw parameter value, "29" when unset, with no currency
        // prefix or decimals.
        vip_current_price_tv.setText(BFYConfig.getOtherParamsForKey("money", "29"));
        // These assignments come before the refreshVipWayViews call below, so anything reached
        // through these activity fields sees this dialog's views.
        activity.waysLayout = dialog.getView(R.id.cl_get_way_outer);
        activity.freeWayLayout = dialog.getView(R.id.free_vip_way_cl);
        activity.freeWayCheck = dialog.getView(R.id.free_vip_flag_iv);
        activity.buyWayCheck = dialog.getView(R.id.buy_vip_flag_iv);
        activity.freeWayBg = dialog.getView(R.id.free_vip_bg_iv);
        activity.buyWayBg = dialog.getView(R.id.buy_vip_bg_iv);
        activity.payButtonText = dialog.getView(R.id.sure_get_vip_tv);
        // Both ways stay only when the user is pro or BFYMethod.isShowAdState() is true, and
        // "needThreeTask" is also something other than "off". With the default "off", execution
        // always continues and hides the free way.
        if ((UserStatus.isProUser() || BFYMethod.isShowAdState()) && !BFYConfig.getOtherParamsForKey("needThreeTask", "off").equals("off"))
            return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.waysLayout.getLayoutParams();
        // A vertical bias of 0.4 repositions the way block once the free-way row is removed.
        layoutParams.verticalBias = 0.4f;
        activity.waysLayout.setLayoutParams(layoutParams);
        activity.freeWayLayout.setVisibility(View.GONE);
        activity.freeWayCheck.setVisibility(View.GONE);
        activity.isFirstWaySelected = false;
        SettingActivity.refreshVipWayViews(activity);
    }
}
