// Stand-in for a utility library's toast helper (utilcodex's ToastUtils): a real short android
// Toast with the running Application as its context.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(AppUtils.app(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(AppUtils.app(), resId, Toast.LENGTH_SHORT).show();
    }
}
