/*
 * Click handler on the game screen that opens the finish dialog through
 * GameActivity.openFinishDialog. It drops any tap that BaseActivity.isFastClick reports as coming
 * too soon after an earlier one.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

public class GameFinishClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public GameFinishClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        GameActivity.openFinishDialog(activity);
    }
}
