/*
 * Checks that a cancel broadcast leaves the update download alone when its tag is empty and
 * cancels it when the tag equals the download's URL. The test puts the update URL into the config,
 * starts the update through BFYMethod.updateApk, and reads the id that Downloader.INSTANCE.tasks
 * recorded for that URL. It then confirms through Robolectric's download manager shadow that a
 * request with that URI exists before it sends the two broadcasts.
 */
package com.download.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import com.download.library.Downloader;

@RunWith(RobolectricTestRunner.class)
public class DownloadCancelTest {
    private static final String URL = "https://example.com/update-2.apk";

    /**
     * The intent is limited to this app's package and carries the tag under "TAG". Draining the
     * main looper afterwards lets the receiver run before the caller asserts.
     */
    private void broadcastCancel(Context app, String tag) {
        app.sendBroadcast(new Intent("com.download.cancelled").setPackage(app.getPackageName()).putExtra("TAG", tag));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelBroadcastCancelsTheUpdateDownloadOfItsUrl() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BFYConfig.setOtherParams("updateUrl", URL);
        BFYMethod.updateApk(activity);
        long id = Downloader.INSTANCE.tasks.get(URL);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(URL, shadowOf(downloads.getRequest(id)).getUri().toString());

        // An empty tag names no task, so the request must still be queued.
        broadcastCancel(app, "");
        assertNotNull(downloads.getRequest(id));

        broadcastCancel(app, URL);
        assertFalse(Downloader.INSTANCE.tasks.containsKey(URL));
        assertNull(downloads.getRequest(id));
    }
}
