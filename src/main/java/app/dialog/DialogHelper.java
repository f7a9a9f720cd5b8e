/*
 * Builds and shows three modal dialogs (help, share and update) through the overlay library's
 * DialogBuilder. Each method applies the same setup: no closing by an outside tap or the back key,
 * a dimmed background, and a one-second fade through DialogAnimator. They differ only in layout,
 * position and which views close the dialog or act on the activity.
 */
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

import per.goweii.anylayer.DialogBuilder;

public class DialogHelper {
    /**
     * Shared year-month-day pattern; showUpdateDialog stores its output to record the day the
     * update prompt was last shown.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void showHelpDialog(Activity activity) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.contentView(R.layout.dialog_game_help);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnBackPressed(false);
        dialogBuilder.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        dialogBuilder.gravity(Gravity.TOP);
        dialogBuilder.animDuration(1000L);
        dialogBuilder.contentAnim(new DialogAnimator());
        // The back icon finishes the whole activity rather than dismissing the dialog, because
        // outside taps and the back key are disabled above.
        dialogBuilder.onClick(R.id.iv_back, new FinishClickListener(activity));
        dialogBuilder.show();
    }

    public static void showShareDialog(Activity activity) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.contentView(R.layout.dialog_share);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnBackPressed(false);
        dialogBuilder.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        dialogBuilder.gravity(Gravity.CENTER);
        dialogBuilder.animDuration(1000L);
        dialogBuilder.contentAnim(new DialogAnimator());
        // With a null listener the close icon only dismisses, while the confirm area below also
        // starts the share flow.
        dialogBuilder.onClickToDismiss(null, R.id.iv_close);
        dialogBuilder.onClickToDismiss(R.id.rl_ok, (builder, view) -> {
            BFYMethod.share(activity);
        });
        dialogBuilder.show();
    }

    public static void showUpdateDialog(Activity activity, boolean isForceUpdate) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.contentView(R.layout.dialog_update);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnBackPressed(false);
        dialogBuilder.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        dialogBuilder.gravity(Gravity.CENTER);
        dialogBuilder.animDuration(1000L);
        dialogBuilder.contentAnim(new DialogAnimator());
        dialogBuilder.bindData(builder -> {
            ImageView ivClose = builder.getView(R.id.iv_close);
            // In a forced update the close icon is hidden, so with back and outside taps disabled
            // the confirm area is the only way out.
            ivClose.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        });
        dialogBuilder.onClick(R.id.iv_close, (builder, view) -> {
            // A second guard: a click on the icon during a forced update leaves the dialog open.
            if (!isForceUpdate) {
                builder.dismiss();
            }
        });
        dialogBuilder.onClickToDismiss(R.id.rl_ok, (builder, view) -> {
            BFYMethod.updateApk(activity);
        });
        dialogBuilder.show();

        // Written after show(), so the stored date marks the day the prompt actually appeared.
        PreferenceUtil.put("updateDate", dateFormat.format(new Date()));
    }
}
