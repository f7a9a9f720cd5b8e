/*
 * Opens AboutUsActivity the way the settings screen does, by clicking its about-us row and
 * building the activity from the intent that click started. It then uses SettingActivityTest's
 * view, click and next helpers on each row. Terms and privacy open URLs tagged by type. Opening
 * privacy also copies the config's PrivacyPolicy value into localPrivacyPolicy, which
 * SettingActivity reads to clear its red point. With no update configured, the version row only
 * shows a toast. With an update set, the dialog can be closed or confirmed. Confirming stores
 * updateDate and registers a download task keyed by the URL.
 */
package com.torremex.bfv6t.o0h3.activity.set;

import static com.torremex.bfv6t.o0h3.activity.set.SettingActivityTest.click;
import static com.torremex.bfv6t.o0h3.activity.set.SettingActivityTest.next;
import static com.torremex.bfv6t.o0h3.activity.set.SettingActivityTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * Going through SettingActivity also checks that its about-us row starts this screen.
     */
    static AboutUsActivity start() {
        SettingActivity settings = SettingActivityTest.start();
        click(settings, R.id.ll_about_us);
        return Robolectric.buildActivity(AboutUsActivity.class, next(settings)).setup().get();
    }

    @Test
    public void aboutUsOpensTermsPrivacyVersionAttentionAndContact() {
        // The config holds the string "4"; after privacy is opened the stored local value is the
        // int 4.
        BFYConfig.setOtherParams("PrivacyPolicy", "4");
        AboutUsActivity activity = start();
        click(activity, R.id.ll_termsofuse);
        assertTrue(next(activity).getData().toString().endsWith("UrlTypeUserAgreement"));
        click(activity, R.id.ll_privacy);
        assertTrue(next(activity).getData().toString().endsWith("UrlTypePrivacy"));
        assertEquals(4, PreferenceUtil.getInt("localPrivacyPolicy", 0));

        click(activity, R.id.ll_version_up);
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());
        // view searches every layer of the decor view, so null shows that no update dialog was
        // attached.
        assertNull(view(activity, R.id.rl_ok));

        click(activity, R.id.ll_attention);
        Intent attention = next(activity);
        assertEquals(AttentionActivity.class.getName(), attention.getComponent().getClassName());
        AttentionActivity page = Robolectric.buildActivity(AttentionActivity.class, attention).setup().get();
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
        click(activity, R.id.ll_contact_us);
        Intent contact = next(activity);
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        ContactUsActivity contactPage = Robolectric.buildActivity(ContactUsActivity.class, contact).setup().get();
        click(contactPage, R.id.iv_back);
        assertTrue(contactPage.isFinishing());

        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSetUpdateShowsTheUpdateDialogWhichClosesAndDownloads() {
        BFYConfig.setOtherParams("updateType", "ShowUpdateTypeUpdate");
        BFYConfig.setOtherParams("updateUrl", "https://example.com/new.apk");
        AboutUsActivity activity = start();
        click(activity, R.id.ll_version_up);
        // With an update set, the version row shows the update dialog, whose close button is
        // visible.
        assertEquals(View.VISIBLE, view(activity, R.id.iv_close).getVisibility());
        click(activity, R.id.iv_close);
        // The second looper pass lets the dismissal finish, so the dialog's layer is gone from the
        // decor view.
        ShadowLooper.idleMainLooper(1000);
        assertNull(view(activity, R.id.rl_ok));

        click(activity, R.id.ll_version_up);
        click(activity, R.id.rl_ok);
        ShadowLooper.idleMainLooper(1000);
        assertNull(view(activity, R.id.rl_ok));
        // Confirming the update stores a non-empty updateDate and registers a download task keyed
        // by the configured URL.
        assertTrue(PreferenceUtil.getString("updateDate", "").length() > 0);
        assertTrue(com.download.library.Downloader.INSTANCE.tasks.containsKey("https://example.com/new.apk"));
    }
}
