/*
 * Click handler for the success screen's buttons, chosen by view id after BaseActivity.isFastClick
 * drops quick repeat taps. The punish button logs an event and hands over to handlePunishClick,
 * and the finish button opens the finish dialog. Any other id does nothing.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivity;

import app.util.EventLogger;

public class SuccessViewClickListener implements View.OnClickListener {

    public final GameSuccessActivity activity;

    public SuccessViewClickListener(GameSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_punish:
                EventLogger.onEvent(activity, "016_.1.0.0_function3");
                GameSuccessActivity.handlePunishClick(activity);
                break;

            case R.id.rl_finish:
                GameSuccessActivity.accessShowFinishDialog(activity);
                break;
        }
    }
}
