/*
 * Each case either closes the screen, opens a page or runs an update check. Terms of use go
 * through BFYMethod.openUrl, privacy goes through AboutUsActivity.showPrivacyPolicy, and the
 * follow and contact pages are activities. The update check is asynchronous:
 * BFYMethod.getUpdateType reports a ShowUpdateType to a callback, which chooses between an update
 * dialog and a toast.
 */
package app.setting;

import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.AboutUsActivity;
import com.torremex.bfv6t.o0h3.activity.set.AttentionActivity;
import com.torremex.bfv6t.o0h3.activity.set.ContactUsActivity;
import com.torremex.bfv6t.o0h3.R;

import app.dialog.DialogHelper;

/**
 * Routes clicks on the about screen behind the fast-click guard.
 */
public class AboutUsClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isFastClick()) return;

        // Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_termsofuse:
                BFYMethod.openUrl(activity, UrlType.UrlTypeUserAgreement);
                break;
            case R.id.ll_privacy:
                AboutUsActivity.showPrivacyPolicy(activity);
                break;
            case R.id.ll_version_up:
                BFYMethod.getUpdateType(false, true, new BFYMethodListener.GetUpdateResult() {
                    @Override
                    public void onResult(ShowUpdateType type) {
                        // Any result other than ShowUpdateTypeNone opens DialogHelper's update
                        // dialog, passing false as the second argument. ShowUpdateTypeNone shows a
                        // short toast instead.
                        if (type != ShowUpdateType.ShowUpdateTypeNone) {
                            DialogHelper.showUpdateDialog(activity, false);
                        } else {
                            ToastUtils.showShort("当前已是最新版本！");
                        }
                    }
                });
                break;
            case R.id.ll_attention:
                activity.startActivity(new Intent(activity, AttentionActivity.class));
                break;
            case R.id.ll_contact_us:
                activity.startActivity(new Intent(activity, ContactUsActivity.class));
                break;
        }
    }
}
