package com.torremex.bfv6t.o0h3.activity.set;

import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

import app.setting.AboutUsClickListener;

/**
 * About us: terms of use, privacy policy, version check, attention and contact pages.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All six ids share one listener, which tells them apart by view id.
        setOnClickListeners(new int[]{R.id.iv_back, R.id.ll_termsofuse, R.id.ll_privacy, R.id.ll_version_up,
                R.id.ll_attention, R.id.ll_contact_us}, new AboutUsClickListener(this));
    }

    /**
     * Opens the privacy policy and records the remote "PrivacyPolicy" number as read, which takes
     * down the red point on the settings and main screens.
     */
    public static void showPrivacyPolicy(AboutUsActivity activity) {
        // The number is stored before the page opens. The "0" default applies only when the key is
        // absent, and a value that is not a whole number throws NumberFormatException.
        PreferenceUtil.put("localPrivacyPolicy", Integer.parseInt(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0")));
        BFYMethod.openUrl(activity, UrlType.UrlTypePrivacy);
    }
}
