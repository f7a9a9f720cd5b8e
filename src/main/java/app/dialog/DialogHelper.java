package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import n.a.a.g_2;

public class DialogHelper {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void showHelpDialog(Activity activity) {
        g_2 dialogBuilder = new g_2(activity);
        dialogBuilder.b(R.layout.dialog_game_help);
        dialogBuilder.b(false);
        dialogBuilder.a(false);
        dialogBuilder.a(activity.getResources().getColor(R.color.color_000000_90));
        dialogBuilder.d(Gravity.TOP);
        dialogBuilder.a(1000L);
        dialogBuilder.a(new DialogAnimator());
        dialogBuilder.a(com.torremex.bfv6t.o0h3.R.id.iv_back, new FinishClickListener(activity));
        dialogBuilder.b();
    }

    public static void showShareDialog(Activity activity) {
        g_2 dialogBuilder = new g_2(activity);
        dialogBuilder.b(R.layout.dialog_share);
        dialogBuilder.b(false);
        dialogBuilder.a(false);
        dialogBuilder.a(activity.getResources().getColor(R.color.color_000000_90));
        dialogBuilder.d(Gravity.CENTER);
        dialogBuilder.a(1000L);
        dialogBuilder.a(new DialogAnimator());
        dialogBuilder.a(null, com.torremex.bfv6t.o0h3.R.id.iv_close, new int[0]);
        dialogBuilder.b(R.id.rl_ok, (dialogBuilder1, view) -> {
            BFYMethod.share(activity);
        });
        dialogBuilder.b();
    }

    public static void showUpdateDialog(Activity activity, boolean isForceUpdate) {
        g_2 dialogBuilder = new g_2(activity);
        dialogBuilder.b(R.layout.dialog_update);
        dialogBuilder.b(false);
        dialogBuilder.a(false);
        dialogBuilder.a(activity.getResources().getColor(R.color.color_000000_90));
        dialogBuilder.d(Gravity.CENTER);
        dialogBuilder.a(1000L);
        dialogBuilder.a(new DialogAnimator());
        dialogBuilder.a(dialogBuilder1 -> {
            ImageView ivClose = (ImageView) dialogBuilder1.c(com.torremex.bfv6t.o0h3.R.id.iv_close);
            ivClose.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        });
        dialogBuilder.a(com.torremex.bfv6t.o0h3.R.id.iv_close, (dialogBuilder1, view) -> {
            if (!isForceUpdate) {
                dialogBuilder1.a.a();
            }
        });
        dialogBuilder.b(R.id.rl_ok, (dialogBuilder1, view) -> {
            BFYMethod.updateApk(activity);
        });
        dialogBuilder.b();

        PreferenceUtil.put("updateDate", dateFormat.format(new Date()));
    }
}
