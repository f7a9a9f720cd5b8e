// Stand-in for the maker's SDK (bafenyilib) key-value store: a real persistent store on the
// app's default SharedPreferences, with the getters and puts the app calls.
package com.bafenyi.zh.bafenyilib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static Context context;

    /** Remembers the app; BFYBaseActivity calls it, the current Application is preferred. */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    @SuppressLint("PrivateApi")
    private static SharedPreferences prefs() {
        Context c = context;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                c = (Context) app;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
