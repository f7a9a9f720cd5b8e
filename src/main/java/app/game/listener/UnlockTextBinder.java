/*
 * Dialog binder for the success screen's unlock dialog. It writes a fixed Chinese message into
 * tv_unlock_content, telling non-VIP users they must watch a short video to unlock the punish
 * feature.
 */
package app.game.listener;

import android.widget.TextView;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class UnlockTextBinder implements DialogCallbacks.Binder {

    public final GameSuccessActivity activity;

    public UnlockTextBinder(GameSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViews(DialogBuilder dialogBuilder) {
        // The dialog layout must contain a TextView tv_unlock_content, or setText fails.
        TextView contentView = dialogBuilder.getView(R.id.tv_unlock_content);
        contentView.setText("非VIP用户需要观看一小段视频解锁惩罚功能哦~");
    }
}
