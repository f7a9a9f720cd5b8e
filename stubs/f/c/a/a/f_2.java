// Stand-in for a utility library's key-value store (f.c.a.a.f_2): a() is the store on the
// app's SharedPreferences file "spUtils", b(key, value) puts a string,
// a(key, default) reads one.
package f.c.a.a;

import android.content.Context;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 a() {
        return INSTANCE;
    }

    public String a(String key, String defaultValue) {
        return a.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void b(String key, String value) {
        a.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
