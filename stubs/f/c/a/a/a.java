// Stand-in for a utility library's app-info helper (f.c.a.a.a): the app's package name and
// version name, read from the running Application.
package f.c.a.a;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageManager;

public class a {
    @SuppressLint("PrivateApi")
    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's package name. */
    public static String c() {
        return app().getPackageName();
    }

    /** The app's version name ("" if unknown). */
    public static String d() {
        try {
            String name = app().getPackageManager().getPackageInfo(c(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
