// Stand-in for the download library's internals (f.f.a.d_2): the registry of running downloads,
// keyed by url. b_3 is the downloader; a(url) cancels that url's task. A task is a real
// DownloadManager request.
package f.f.a;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    public static final d_2 b_3 = new d_2();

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
    public void a(String url) {
        Long id = tasks.remove(url);
        if (id != null) {
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).remove(id);
            if (r.j.e) {
                android.util.Log.i("Download", "cancelled " + url);
            }
        }
    }
}
