/*
 * Confirm handler for the custom-idiom dialog. It copies both text fields into the activity and
 * rejects a pair of equal, non-empty words with a toast. Otherwise it records whether custom
 * idioms are in use, refreshes that state and closes the dialog.
 */
package app.game.listener;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class OptionsConfirmClickListener implements DialogCallbacks.OnDialogClickListener {

    public final GameOptionsActivity activity;

    public OptionsConfirmClickListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View view) {
        activity.customNormalIdiom = activity.customNormalEdt.getText().toString();
        activity.customCoverIdiom = activity.customCoverEdt.getText().toString();
        // Accepts two different words, or two empty ones. For example, "a" and "a" are refused,
        // while "a" and "" pass but leave isUseCustomIdiom false because one word is empty.
        if (!activity.customNormalIdiom.equals(activity.customCoverIdiom)
                || (activity.customNormalIdiom.equals("") && activity.customCoverIdiom.equals(""))) {
            activity.isUseCustomIdiom = activity.customNormalIdiom != null && activity.customCoverIdiom != null && !activity.customNormalIdiom.equals("") && !activity.customCoverIdiom.equals("");
            activity.refreshCustomIdiomState();
            dialogBuilder.dismiss();
        } else {
            ToastUtils.showShort("平民词语和卧底词语不能相同哦");
        }
    }
}
