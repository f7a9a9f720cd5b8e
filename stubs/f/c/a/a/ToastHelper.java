// Stand-in for a utility library's toast helper (f.c.a.a): a real short android Toast with the
// running Application as its context.
package f.c.a.a;

import android.widget.Toast;

public class ToastHelper {
    public static void showToast(CharSequence text) {
        Toast.makeText(a.app(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(a.app(), resId, Toast.LENGTH_SHORT).show();
    }
}
