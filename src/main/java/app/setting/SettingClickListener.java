/*
 * Routes taps on the settings screen by view id, ignoring taps that BaseActivity.isFastClick
 * flags. Most ids open a screen, finish the activity or call a BFYMethod helper; feedback first
 * checks camera permission, buying logs an event before showing the VIP dialog, and closing the
 * banner both hides it and saves the choice. Ids not listed fall through the switch with no
 * effect.
 */
package app.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.AboutUsActivity;
import com.torremex.bfv6t.o0h3.activity.set.GameHelpActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import app.util.EventLogger;

public class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BaseActivity.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back://返回
                activity.finish();
                break;

            case R.id.ll_more_app:
            // Two views share the more-apps action by falling into the same case.
            case R.id.ll_more_internal:
                //更多应用
                BFYMethod.openUrl(activity, UrlType.UrlTypeMoreApp);
                break;

            case R.id.ll_share://分享
                BFYMethod.share(activity);
                break;

            case R.id.ll_score://评分
                BFYMethod.score(activity);
                break;

            case R.id.iv_game_help://玩法说明
                activity.startActivity(new Intent(activity, GameHelpActivity.class));
                break;

            case R.id.ll_user_feed_back://问题反馈
                // From Android M feedback opens only once camera permission is held; below M it
                // is granted at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    if (result != PackageManager.PERMISSION_GRANTED) {// 权限申请
                        // No feedback page opens on this tap; 313 is the request code that comes
                        // back with the permission result.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 313);
                    } else {
                        BFYMethod.openUrl(activity, UrlType.UrlTypeFeedBack);
                    }
                } else {
                    BFYMethod.openUrl(activity, UrlType.UrlTypeFeedBack);
                }
                break;

            case R.id.ll_about_us://关于我们
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                break;

            case R.id.ll_buy_vip://购买vip
                // The event is logged before the dialog is shown, on each tap that passes the
                // fast-click check.
                EventLogger.onEvent(activity, "011_.1.0.0_paid4");
                SettingActivity.showBuyVipDialog(activity);
                break;

            case R.id.iv_banner_close://关闭更多应用看板
                SettingActivity.hideMoreAppBanner(activity);
                // Saving false under isShowMoreApp keeps the closed state in PreferenceUtil rather
                // than only hiding the view.
                PreferenceUtil.put("isShowMoreApp", false);
                break;

        }
    }

}
