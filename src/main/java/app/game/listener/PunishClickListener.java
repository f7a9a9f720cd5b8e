/*
 * Handles the punish screen's buttons by view id, after dropping fast repeat taps. Back-home
 * closes the screen and resets the stored counts and flags. Next advances currentIndex and shows
 * that failed player's avatar and number. Finish opens the finish dialog. Against restarts the
 * options screen and closes this one.
 */
package app.game.listener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.torremex.bfv6t.o0h3.activity.game.PunishActivity;
import com.belnonix.party.app.bean.PlayerBean;

import app.util.EventLogger;

public class PunishClickListener implements View.OnClickListener {

    public final PunishActivity punishActivity;

    public PunishClickListener(PunishActivity activity) {
        this.punishActivity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back_home:
                EventLogger.onEvent(punishActivity, "018_.1.0.0_function5");
                punishActivity.finish();
                // finish() only requests the close, so the preference writes after it still run
                // during this click.
                PreferenceUtil.put("playerNumber", 0);
                PreferenceUtil.put("undercoverNumber", 0);
                PreferenceUtil.put("isOpenNoId", false);
                PreferenceUtil.put("isShowInsert", true);
                break;

            case R.id.rl_punish_next:
                EventLogger.onEvent(punishActivity, "017_.1.0.0_function4");
                // After the increment, entry currentIndex - 1 is shown. Going from 1 to 2 shows
                // failPlayerList.get(1), the second failed player; an increment past the list size
                // makes get throw.
                punishActivity.currentIndex = punishActivity.currentIndex + 1;
                punishActivity.updateButtonState();
                // Both the memory cache and the disk cache are skipped, so a head photo saved
                // again under the same uri loads fresh rather than from a cached copy.
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                int playerNumber = punishActivity.failPlayerList.get(punishActivity.currentIndex - 1).getPlayerNumber();
                Uri headPicUri = punishActivity.failPlayerList.get(punishActivity.currentIndex - 1).getPlayerHeaderUri();
                RequestBuilder<Bitmap> request;
                // A player with no photo uri falls back to the default head resource recorded on
                // the bean, which is decoded into a Bitmap for Glide.
                if (headPicUri != null) {
                    request = Glide.with(punishActivity)
                            .asBitmap()
                            .load(headPicUri)
                            .apply(requestOptions);
                } else {
                    PlayerBean player = punishActivity.failPlayerList.get(punishActivity.currentIndex - 1);
                    Bitmap headPic = BitmapFactory.decodeResource(punishActivity.getResources(), player.getDefaultHeadPic());
                    request = Glide.with(punishActivity)
                            .asBitmap()
                            .load(headPic)
                            .apply(requestOptions);
                }
                request.into(punishActivity.civPunishHead);
            
                punishActivity.tvPunishNumber.setText(playerNumber + "号");
                break;

            case R.id.rl_finish:
                PunishActivity.openFinishDialog(punishActivity);
                break;

            case R.id.rl_against:
                EventLogger.onEvent(punishActivity, "019_.1.0.0_function6");
                Intent intent = new Intent(punishActivity, GameOptionsActivity.class);
                // Both extras are set to true for the restarted options screen. This screen then
                // finishes, so pressing back does not return to it.
                intent.putExtra("isRestart", true);
                intent.putExtra("isShowInsert", true);
                punishActivity.startActivity(intent);
                punishActivity.finish();
                break;
        }
    }
}
