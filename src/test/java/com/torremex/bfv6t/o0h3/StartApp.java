package com.torremex.bfv6t.o0h3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): Robolectric is the app's host here. It launches the manifest's
 * LAUNCHER activity with the real App class, lets the main looper run, follows each activity the
 * app starts until the main screen is up, and writes a PNG of every screen it reaches. Where a
 * first-time user has to answer a dialog (the privacy notice, the phone-state question), it taps
 * the answer a user would, as a finger would: nothing more.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    /** What a first-time user taps, in order, when a screen waits for an answer. */
    private static final String[] USER_TAPS = {"rl_notice_confirm", "rl_deny"};
    private static final String MAIN_SCREEN = "com.torremex.bfv6t.o0h3.activity.main.MainActivity";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File(System.getProperty("screens", "target/screens")).getAbsoluteFile();
        dir.mkdirs();
        Activity activity = launch(intent);
        int shot = 0;
        int tap = 0;
        // The loop ends only on the main screen or with an AssertionError.
        while (true) {
            // Files are numbered in visit order, e.g. "01-" plus the simple class name, so a
            // sorted listing replays the run.
            save(activity, new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName())));
            if (activity.getClass().getName().equals(MAIN_SCREEN)) {
                return;
            }
            // An activity the app started wins over a tap. Each started Intent is taken once, so
            // it cannot be launched twice.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
                continue;
            }
            // Each tap name is tried at most once, in array order. When none remain, or the id has
            // no view on this screen, the run fails.
            View button = tap < USER_TAPS.length ? activity.findViewById(
                    activity.getResources().getIdentifier(USER_TAPS[tap++], "id", app.getPackageName())) : null;
            if (button == null) {
                throw new AssertionError("the app stopped at " + activity.getClass().getName());
            }
            button.performClick();
            idle();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The Intent must name its component. asSubclass throws ClassCastException for a class
        // that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Three seconds lets delayed posts such as screen timers fire, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so the decor must already be laid
        // out. The qualifiers give it a fixed size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
