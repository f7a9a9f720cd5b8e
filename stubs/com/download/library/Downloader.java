// Stand-in for the download library's internals: the registry of running downloads, keyed by url.
// INSTANCE is the downloader; cancel(url) cancels that url's task. A task is a real DownloadManager
// request.
package com.download.library;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Downloader {
    public static final Downloader INSTANCE = new Downloader();

    /** Running downloads: url -> DownloadManager id. */
    public final Map<String, Long> tasks = new ConcurrentHashMap<>();
    private Context context;

    /** Starts downloading url into the app's download folder as fileName; returns its id. */
    public long start(Context c, String url, String fileName) {
        context = c.getApplicationContext();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        long id = dm.enqueue(request);
        tasks.put(url, id);
        return id;
    }

    /** Cancels the download of url, if one runs. */
    public void cancel(String url) {
        Long id = tasks.remove(url);
        if (id != null) {
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).remove(id);
            if (DownloadRuntime.INSTANCE.debug) {
                android.util.Log.i("Download", "cancelled " + url);
            }
        }
    }
}
