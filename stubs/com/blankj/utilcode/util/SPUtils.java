// Stand-in for a utility library's key-value store (utilcodex's SPUtils): getInstance() is the
// store on the app's SharedPreferences file "spUtils".
package com.blankj.utilcode.util;

import android.content.Context;

public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return AppUtils.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void put(String key, String value) {
        AppUtils.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
