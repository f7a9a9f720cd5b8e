/*
 * Routes clicks on the game options screen. The back view finishes the activity, the custom view
 * opens the custom-word dialog, and the start view checks both count fields before starting a
 * game. When custom words are on for a non-pro user, ads are enabled and no ad-free window is
 * active, the start is held behind a rewarded ad. After the first time that ad plays at once; the
 * first time, an unlock tip dialog comes first. Any other clicked id falls through every branch
 * and does nothing.
 */
package app.game.listener;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.torremex.bfv6t.o0h3.R;

import app.dialog.UserStatus;
import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;

/**
 * 游戏选项点击监听器
 * 用于处理所有视图的点击事件
 */
public class GameOptionsClickListener implements View.OnClickListener {
    private final GameOptionsActivity activity;

    @Override
    public void onClick(View v) {
        // A tap rejected by the fast-click check does nothing at all, not even the back action.
        if (BaseActivity.isFastClick()) return;
        int id = v.getId();
        // Back is handled in the outer else and custom in the inner else. An id matching none of
        // the three views changes nothing.
        if (id != R.id.iv_back) {
            if (id != R.id.rl_custom) {
                if (id == R.id.rl_start_gaming) {
                    EventLogger.onEvent(activity,"015_.1.0.0_function2");

                    // Either field may be null, and a null field skips its emptiness check instead
                    // of blocking the start.
                    EditText et_player = activity.playerEdt.getEdtInput();
                    EditText et_undercover = activity.undercoverEdt.getEdtInput();

                    // Only an exactly empty string blocks the start; whitespace-only input passes
                    // this check.
                    if (et_player != null && et_player.getText().toString().equals("")) {
                        ToastUtils.showShort("请输入游戏人数");
                        return;
                    }

                    if (et_undercover != null && et_undercover.getText().toString().equals("")) {
                        ToastUtils.showShort("请输入卧底人数");
                        return;
                    }

                    // Pro users, and games without custom words, skip all ad gating and go
                    // straight to startGame(false).
                    if(activity.isUseCustomIdiom && !UserStatus.isProUser()){
                        // When isShowAdState is false the gate is skipped too, and the game starts
                        // without an ad.
                        if(BFYMethod.isShowAdState()){
                            String freeEndTime = PreferenceUtil.getString("freeEndTime","");
                            Log.d("xxxx","freeEndTime: "+freeEndTime);
                            // Both values are parsed as longs, so they must be digit strings in
                            // the same format. An empty freeEndTime, the default here, gives
                            // isFreeAd false before any parsing happens. Example: stored 1500
                            // against current 1200 gives true, so the game starts without an ad.
                            String currentTime = EventLogger.getCurrentTime();
                            Log.d("xxxx","currentTime: "+currentTime);
                            // 是否可以免广告
                            boolean isFreeAd = !freeEndTime.equals("")
                                    && Long.parseLong(currentTime) < Long.parseLong(freeEndTime);
                            // Inside the ad-free window, execution falls through to
                            // startGame(false).
                            if(!isFreeAd){
                                // Defaults to true, so the first gated start shows the unlock tip.
                                // UnlockAdConfirmListener sets it to false when that tip's OK is
                                // tapped.
                                boolean firstOpenNoId = PreferenceUtil.getBoolean("firstOpenNoId",true);
                                if(!firstOpenNoId){
                                    //非第一次直接看广告
                                    EventLogger.onEvent(activity,"002_.1.0.0_ad1");
                                    // Returns without starting the game; here the start is left to
                                    // the reward flow.
                                    activity.showRewardAd();
                                    return;
                                }
                                //弹出解锁广告游戏弹窗
                                DialogBuilder dialog = new DialogBuilder(activity);
                                dialog.contentView(R.layout.dialog_unlock_custom_tip);
                                // With both cancel paths off, the tip can only be left through
                                // iv_close or rl_ok.
                                dialog.cancelableOnTouchOutside(false);
                                dialog.cancelableOnBackPressed(false);
                                dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
                                dialog.gravity(Gravity.CENTER);
                                dialog.animDuration(200L);
                                dialog.contentAnim(new UnlockTipDialogAnimator(activity));
                                // Closing only dismisses the tip and leaves firstOpenNoId true, so
                                // the tip appears again on the next gated start.
                                dialog.onClickToDismiss(null, R.id.iv_close);
                                // The OK button does not start the game here;
                                // UnlockAdConfirmListener handles it.
                                dialog.onClick(R.id.rl_ok, new UnlockAdConfirmListener(activity));
                                dialog.show();
                                return;
                            }
                        }
                    }

                    // Reached only when the checks pass and no ad gate applied.
                    // GameOptionsRewardCallback passes true to startGameAfterAd after a reward.
                    activity.startGame(false);
                }
            } else {
                GameOptionsActivity.showCustomIdiomDialog(activity);
            }
        } else {
            // Back ends the activity without saving or checking anything.
            activity.finish();
        }
    }

    public GameOptionsClickListener(GameOptionsActivity activity) {
        this.activity = activity;
    }
}
