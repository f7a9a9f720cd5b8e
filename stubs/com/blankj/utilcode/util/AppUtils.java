// Stand-in for a utility library's app-info helper (utilcodex's AppUtils): the app's package name
// and version name, read from the running Application.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageManager;

public class AppUtils {
    @SuppressLint("PrivateApi")
    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppPackageName() {
        return app().getPackageName();
    }

    /** The app's version name ("" if unknown). */
    public static String getAppVersionName() {
        try {
            String name = app().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
