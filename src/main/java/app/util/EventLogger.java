package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Analytics and time helpers. The analytics service is outside the app: an event is only
 * recorded in the log.
 */
public class EventLogger {

    public static void onEvent(Context context, String event) {
        Log.i("EventLogger", event);
    }

    /** Now as digits, yyyyMMddHHmmss, so it parses as a long. */
    public static String getCurrentTime() {
        // Fixed width of 14 digits, so comparing two such strings or their long values gives the
        // same order.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /** The end of a free period (one day from now) as yyyy.MM.dd.HH.mm.ss. */
    public static String getEndTimeText() {
        Calendar end = Calendar.getInstance();
        // DATE adds one calendar day, so the end keeps today's clock time on the next day.
        end.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.getDefault()).format(end.getTime());
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
