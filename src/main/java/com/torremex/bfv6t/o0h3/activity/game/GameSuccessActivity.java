/*
 * Shows the result of a finished round. initView reads the player list, the winning-side id and
 * the two words from the launching Intent. It picks a background by that id, collects the losing
 * players, finds the player with no identity, and places each undercover player's avatar and
 * number in the layout for their count. The punish button is gated by pro status, ad state and a
 * first-use preference, and leads straight to startPunish, to an unlock dialog, or to
 * startPunishAnimation's wheel and reward ad. Back and the finish button open a dialog that
 * returns home (resetting saved setup) or restarts through GameOptionsActivity.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.belnonix.party.app.bean.PlayerBean;
import app.dialog.RewardAdHelper;
import app.dialog.UserStatus;
import app.game.listener.PunishAdClickListener;
import app.game.listener.RewardAdListener;
import app.game.listener.SuccessViewClickListener;
import app.game.listener.UnlockDialogAnimator;
import app.game.listener.UnlockTextBinder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.EventLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimationHelper;
import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * Most state is public, and the static access* helpers forward to instance methods, so classes
 * outside the activity can drive it when given only the instance.
 */
public class GameSuccessActivity extends BaseActivity {

    //卧底词玩家
    public List<PlayerBean> coverPlayers;
    /**
     * Avatar slots come in four arrangements chosen by undercover count. The unsuffixed 1–4 slots
     * are used for four players. The _cover_1 slot is used for one. The _cover_3 slots are used
     * for three. Unsuffixed slots 2 and 3 also serve the two-player arrangement. The hat, number
     * background and number text fields below follow the same naming.
     */
    @BindView(R.id.civ_success_head_1)
    public CircleImageView civHead1;
    @BindView(R.id.civ_success_head_1_cover_1)
    public CircleImageView civHead1Cover1;
    @BindView(R.id.civ_success_head_1_cover_3)
    public CircleImageView civHead1Cover3;
    @BindView(R.id.civ_success_head_2)
    public CircleImageView civHead2;
    @BindView(R.id.civ_success_head_2_cover_3)
    public CircleImageView civHead2Cover3;
    @BindView(R.id.civ_success_head_3)
    public CircleImageView civHead3;
    @BindView(R.id.civ_success_head_3_cover_3)
    public CircleImageView civHead3Cover3;
    @BindView(R.id.civ_success_head_4)
    public CircleImageView civHead4;
    @BindView(R.id.cl_head_1)
    public ConstraintLayout clHead1;
    @BindView(R.id.cl_head_1_cover_1)
    public ConstraintLayout clHead1Cover1;
    @BindView(R.id.cl_head_1_cover_3)
    public ConstraintLayout clHead1Cover3;
    @BindView(R.id.cl_head_2)
    public ConstraintLayout clHead2;
    @BindView(R.id.cl_head_2_cover_3)
    public ConstraintLayout clHead2Cover3;
    @BindView(R.id.cl_head_3)
    public ConstraintLayout clHead3;
    @BindView(R.id.cl_head_3_cover_3)
    public ConstraintLayout clHead3Cover3;
    @BindView(R.id.cl_head_4)
    public ConstraintLayout clHead4;
    @BindView(R.id.cl_rote)
    public ConstraintLayout cl_rote;
    //普通词
    public String normalIdiom;
    //卧底词
    public String coverIdiom;
    //屏幕
    @BindView(R.id.iv_game_success_bg)
    public ImageView ivBg;
    /**
     * Hat images for the same slots. initView gives all eight the same hat picture whatever the
     * undercover count.
     */
    @BindView(R.id.iv_success_hat_1)
    public ImageView ivHat1;
    @BindView(R.id.iv_success_hat_1_cover_1)
    public ImageView ivHat1Cover1;
    @BindView(R.id.iv_success_hat_1_cover_3)
    public ImageView ivHat1Cover3;
    @BindView(R.id.iv_success_hat_2)
    public ImageView ivHat2;
    @BindView(R.id.iv_success_hat_2_cover_3)
    public ImageView ivHat2Cover3;
    @BindView(R.id.iv_success_hat_3)
    public ImageView ivHat3;
    @BindView(R.id.iv_success_hat_3_cover_3)
    public ImageView ivHat3Cover3;
    @BindView(R.id.iv_success_hat_4)
    public ImageView ivHat4;
    @BindView(R.id.iv_punish_bg)
    public ImageView ivPunish;
    @BindView(R.id.iv_rote)
    public ImageView iv_rote;
    /**
     * Background behind each slot's number. All eight get the same image in initView.
     */
    @BindView(R.id.rl_cover_number_show_1_bg)
    public RelativeLayout rlCoverNumberShow1Bg;
    @BindView(R.id.rl_cover_number_show_1_cover_1_bg)
    public RelativeLayout rlCoverNumberShow1Cover1Bg;
    @BindView(R.id.rl_cover_number_show_1_cover_3_bg)
    public RelativeLayout rlCoverNumberShow1Cover3Bg;
    @BindView(R.id.rl_cover_number_show_2_bg)
    public RelativeLayout rlCoverNumberShow2Bg;
    @BindView(R.id.rl_cover_number_show_2_cover_3_bg)
    public RelativeLayout rlCoverNumberShow2Cover3Bg;
    @BindView(R.id.rl_cover_number_show_3_bg)
    public RelativeLayout rlCoverNumberShow3Bg;
    @BindView(R.id.rl_cover_number_show_3_cover_3_bg)
    public RelativeLayout rlCoverNumberShow3Cover3Bg;
    @BindView(R.id.rl_cover_number_show_4_bg)
    public RelativeLayout rlCoverNumberShow4Bg;
    //卧底词牌
    @BindView(R.id.tv_cover_idiom_show)
    public TextView tvCoverIdiomShow;
    /**
     * Number labels for each avatar slot, filled by showPlayerNumber and coloured white in
     * initView.
     */
    @BindView(R.id.tv_cover_number_show_1)
    public TextView tvCoverNumberShow1;
    @BindView(R.id.tv_cover_number_show_1_cover_1)
    public TextView tvCoverNumberShow1Cover1;
    @BindView(R.id.tv_cover_number_show_1_cover_3)
    public TextView tvCoverNumberShow1Cover3;
    @BindView(R.id.tv_cover_number_show_2)
    public TextView tvCoverNumberShow2;
    @BindView(R.id.tv_cover_number_show_2_cover_3)
    public TextView tvCoverNumberShow2Cover3;
    @BindView(R.id.tv_cover_number_show_3)
    public TextView tvCoverNumberShow3;
    @BindView(R.id.tv_cover_number_show_3_cover_3)
    public TextView tvCoverNumberShow3Cover3;
    @BindView(R.id.tv_cover_number_show_4)
    public TextView tvCoverNumberShow4;
    /**
     * Shows "N号玩家" for the player whose playerId is 0, or "无" when there is none.
     */
    @BindView(R.id.tv_noid_number_show)
    public TextView tvNoIdNumberShow;
    //普通词牌
    @BindView(R.id.tv_normal_idiom_show)
    public TextView tvNormalIdiomShow;
    //惩罚
    @BindView(R.id.tv_punish_draw_start)
    public TextView tvPunish;
    //所有玩家
    public List<PlayerBean> players;
    //失败玩家
    public List<PlayerBean> failPlayers;
    //成功类型
    public int successId = -1;
    //无身份玩家的号码
    public int noIdNumber = -1;

    /**
     * Both lists start empty, so code that reads them still has a list if reading the Intent fails
     * before reassignment.
     */
    public GameSuccessActivity() {
        players = new ArrayList<>();
        failPlayers = new ArrayList<>();
    }

    /**
     * The punish path needs ads only when the user is not pro, ads are enabled and free punishment
     * has not ended; otherwise it goes straight to PunishActivity with watchedVideo false. On the
     * ad path, the "firstUsePunish" preference (default true) decides the route. When it is false,
     * an event is logged and the wheel animation runs. When it is true, an unlock explanation
     * dialog is shown first.
     */
    public static void handlePunishClick(GameSuccessActivity activity) {
        //处理付费逻辑
        if (!UserStatus.isProUser() && BFYMethod.isShowAdState() && !UserStatus.isFreePunishEnded()) {
            if (!PreferenceUtil.getBoolean("firstUsePunish", true)) {
                EventLogger.onEvent(activity, "005_.1.0.0_ad4");
                activity.startPunishAnimation();
            } else {
                // Non-cancelable dialog: it can only be dismissed by its close icon, or by the OK
                // button, whose PunishAdClickListener receives this activity.
                DialogBuilder dialog = new DialogBuilder(activity);
                dialog.contentView(R.layout.dialog_unlock_custom_tip);
                dialog.cancelableOnTouchOutside(false);
                dialog.cancelableOnBackPressed(false);
                dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
                dialog.gravity(Gravity.CENTER);
                dialog.animDuration(200L);
                dialog.contentAnim(new UnlockDialogAnimator(activity));
                dialog.bindData(new UnlockTextBinder(activity));
                dialog.onClickToDismiss(null, R.id.iv_close);
                dialog.onClickToDismiss(R.id.rl_ok, new PunishAdClickListener(activity));
                dialog.show();
            }
        } else {
            activity.startPunish(false);
        }
    }

    /**
     * Builds the whole screen once from Intent data. Every later step reads players, so that list
     * must be set before the loops run.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Full screen and keep-screen-on stay set while the result is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the Intent has no extras, getExtras() throws, the exception is caught, and the fields
        // keep their defaults: an empty players list, successId -1 and null words.
        try {
            Intent intent = getIntent();
            players = intent.getExtras().getParcelableArrayList("list");
            successId = intent.getIntExtra("successId", -1);
            normalIdiom = intent.getStringExtra("normalIdiom");
            coverIdiom = intent.getStringExtra("coverIdiom");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置屏幕
        switch (successId) {
            case 0:
                ivBg.setImageResource(R.mipmap.ic_game_success_noid_bg);
                break;
            case 1:
                ivBg.setImageResource(R.mipmap.ic_game_success_normal_bg);
                break;
            case 2:
                ivBg.setImageResource(R.mipmap.ic_game_success_cover_bg);
                break;
        }

        //获取失败玩家
        failPlayers = getFailPlayers(successId);

        // The two word labels are only filled when both words arrived, so a half-filled pair is
        // never shown.
        if (normalIdiom != null && coverIdiom != null) {
            tvNormalIdiomShow.setText(normalIdiom);
            tvCoverIdiomShow.setText(coverIdiom);
        }

        //获取无身份玩家的号码
        if (players.size() > 0) for (int i = 0; i < players.size(); i++) {
            PlayerBean player = players.get(i);
            if (player.getPlayerId() == 0) noIdNumber = player.getPlayerNumber();
        }
        tvNoIdNumberShow.setText(noIdNumber != -1 ? noIdNumber + "号玩家" : "无");

        //获取卧底词玩家
        List<PlayerBean> coverPlayers = new ArrayList<>();
        if (players.size() > 0) for (int i = 0; i < players.size(); i++) {
            PlayerBean player = players.get(i);
            if (player.getPlayerId() == 2) coverPlayers.add(player);
        }
        this.coverPlayers = coverPlayers;

        int coverPlayersSize = coverPlayers.size();

        //根据卧底人数显示头像位置
        clHead1.setVisibility(coverPlayersSize == 4 ? View.VISIBLE : View.INVISIBLE);
        clHead2.setVisibility(coverPlayersSize == 4 || coverPlayersSize == 2 ? View.VISIBLE : View.INVISIBLE);
        clHead3.setVisibility(coverPlayersSize == 4 || coverPlayersSize == 2 ? View.VISIBLE : View.INVISIBLE);
        clHead4.setVisibility(coverPlayersSize == 4 ? View.VISIBLE : View.INVISIBLE);
        clHead1Cover1.setVisibility(coverPlayersSize == 1 ? View.VISIBLE : View.INVISIBLE);
        clHead1Cover3.setVisibility(coverPlayersSize == 3 ? View.VISIBLE : View.INVISIBLE);
        clHead2Cover3.setVisibility(coverPlayersSize == 3 ? View.VISIBLE : View.INVISIBLE);
        clHead3Cover3.setVisibility(coverPlayersSize == 3 ? View.VISIBLE : View.INVISIBLE);

        //显示卧底玩家头像和号码
        if (coverPlayers.size() > 0) for (int i = 0; i < coverPlayers.size(); i++) {
            PlayerBean coverPlayer = coverPlayers.get(i);
            Uri headerUri = coverPlayer.getPlayerHeaderUri();
            switch (coverPlayers.size()) {
                case 1:
                    if (i == 0) {
                        // A player with a header Uri gets the loaded picture. loadBitmap can
                        // return null, which leaves the slot empty. Without a Uri, the player's
                        // default head resource is decoded.
                        civHead1Cover1.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow1Cover1, coverPlayer);
                    }
                    break;
                case 2:
                    if (i == 0) {
                        civHead2.setImageBitmap(headerUri == null ? BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()) : loadBitmap(headerUri));
                        showPlayerNumber(tvCoverNumberShow2, coverPlayer);
                    }
                    if (i == 1) {
                        civHead3.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow3, coverPlayer);
                    }
                    break;
                case 3:
                    if (i == 0) {
                        civHead1Cover3.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow1Cover3, coverPlayer);
                    }
                    if (i == 1) {
                        civHead2Cover3.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow2Cover3, coverPlayer);
                    }
                    if (i == 2) {
                        civHead3Cover3.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow3Cover3, coverPlayer);
                    }
                    break;
                case 4:
                    if (i == 0) {
                        civHead1.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow1, coverPlayer);
                    }
                    if (i == 1) {
                        civHead2.setImageBitmap(headerUri == null ? BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()) : loadBitmap(headerUri));
                        showPlayerNumber(tvCoverNumberShow2, coverPlayer);
                    }
                    if (i == 2) {
                        civHead3.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow3, coverPlayer);
                    }
                    if (i == 3) {
                        civHead4.setImageBitmap(headerUri != null ? loadBitmap(headerUri) : BitmapFactory.decodeResource(getResources(), coverPlayer.getDefaultHeadPic()));
                        showPlayerNumber(tvCoverNumberShow4, coverPlayer);
                    }
                    break;
            }
        }

        ivHat1Cover1.setImageResource(R.mipmap.ic_success_hat);
        ivHat1Cover3.setImageResource(R.mipmap.ic_success_hat);
        ivHat2Cover3.setImageResource(R.mipmap.ic_success_hat);
        ivHat3Cover3.setImageResource(R.mipmap.ic_success_hat);
        ivHat1.setImageResource(R.mipmap.ic_success_hat);
        ivHat2.setImageResource(R.mipmap.ic_success_hat);
        ivHat3.setImageResource(R.mipmap.ic_success_hat);
        ivHat4.setImageResource(R.mipmap.ic_success_hat);

        rlCoverNumberShow1Cover1Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow1Cover3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow2Cover3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow3Cover3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow1Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow2Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow3Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);
        rlCoverNumberShow4Bg.setBackgroundResource(R.mipmap.ic_normal_success_number);

        tvCoverNumberShow1Cover1.setTextColor(Color.WHITE);
        tvCoverNumberShow1Cover3.setTextColor(Color.WHITE);
        tvCoverNumberShow2Cover3.setTextColor(Color.WHITE);
        tvCoverNumberShow3Cover3.setTextColor(Color.WHITE);
        tvCoverNumberShow1.setTextColor(Color.WHITE);
        tvCoverNumberShow2.setTextColor(Color.WHITE);
        tvCoverNumberShow3.setTextColor(Color.WHITE);
        tvCoverNumberShow4.setTextColor(Color.WHITE);

        // Both the finish and punish buttons share one SuccessViewClickListener, which receives
        // this activity.
        setOnClickListeners(new int[]{R.id.rl_finish, R.id.rl_punish}, new SuccessViewClickListener(this));

        //处理付费逻辑
        if (!UserStatus.isProUser() && !UserStatus.isFreePunishEnded() && BFYMethod.isShowAdState()) {
            tvPunish.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_punish_draw_start, null), null, null, null);
        } else {
            tvPunish.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Keeps every player whose playerId differs from successId, in the original order. Because it
     * builds an ArrayList, the cast in startPunish holds.
     */
    private List<PlayerBean> getFailPlayers(int successId) {
        List<PlayerBean> failPlayers = new ArrayList<>();
        for (int i = 0; i < players.size(); i++) {
            PlayerBean player = players.get(i);
            if (player.getPlayerId() != successId) failPlayers.add(player);
        }
        return failPlayers;
    }

    /**
     * When "firstUsePunish" is true, the reward ad is shown at once. Otherwise the wheel overlay
     * is shown, and the ad appears only after one pass of the rotation ends.
     */
    public final void startPunishAnimation() {
        if (PreferenceUtil.getBoolean("firstUsePunish", true)) {
            RewardAdHelper.showRewardAd(this, new RewardAdListener(this));
        } else {
            //转盘动画结束后再播放激励视频
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            // fillAfter keeps the wheel at its final angle, and a repeat count of 0 makes it run
            // once, so onAnimationEnd fires a single time.
            animation.setFillAfter(true);
            animation.setRepeatCount(0);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation is cleared and the overlay removed before the ad is requested,
                    // so the wheel is not left on screen behind or after the ad.
                    iv_rote.clearAnimation();
                    cl_rote.setVisibility(View.GONE);
                    RewardAdHelper.showRewardAd(GameSuccessActivity.this, new RewardAdListener(GameSuccessActivity.this));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            // The overlay must be visible before the animation starts, or the spin would run
            // unseen.
            cl_rote.setVisibility(View.VISIBLE);
            iv_rote.startAnimation(animation);
        }
    }

    /**
     * Called from Back and also reachable through accessShowFinishDialog. The dialog cannot be
     * dismissed by tapping outside or by Back, so the user must choose close, home or replay.
     */
    public final void showFinishDialog() {
        EventLogger.onEvent(this, "020_.1.0.0_function7");
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.contentView(R.layout.dialog_select_finish_ways);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(getResources().getColor(R.color.color_000000_90));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(200L);
        dialog.contentAnim(new DialogCallbacks.Anim() {
            @Override
            public Animator inAnim(View target) {
                return AnimationHelper.popupInAnim(target);
            }

            @Override
            public Animator outAnim(View target) {
                return AnimationHelper.popupOutAnim(target);
            }
        });
        dialog.onClickToDismiss(null, R.id.iv_close);
        dialog.onClickToDismiss(R.id.rl_select_home, new DialogCallbacks.OnDialogClickListener() {
            @Override
            public void onClick(DialogBuilder layer, View view) {
                EventLogger.onEvent(GameSuccessActivity.this, "021_.1.0.0_function8");
                // finish() only schedules the activity to close, so the preference resets below
                // still run. They clear the saved player count, undercover count and no-identity
                // option, along with their "last" copies, and set isShowInsert to true.
                finish();
                PreferenceUtil.put("playerNumber", 0);
                PreferenceUtil.put("undercoverNumber", 0);
                PreferenceUtil.put("isOpenNoId", false);
                PreferenceUtil.put("isShowInsert", true);
                PreferenceUtil.put("lastPlayerNumber", 0);
                PreferenceUtil.put("lastUndercoverNumber", 0);
                PreferenceUtil.put("lastOpenNoId", false);
            }
        });
        dialog.onClickToDismiss(R.id.rl_select_against, new DialogCallbacks.OnDialogClickListener() {
            @Override
            public void onClick(DialogBuilder layer, View view) {
                EventLogger.onEvent(GameSuccessActivity.this, "022_.1.0.0_function9");
                // Unlike the home choice, this leaves the saved setup preferences untouched. It
                // opens the options screen with isRestart and isShowInsert set to true, then
                // closes this screen.
                Intent gameOptionsIntent = new Intent(GameSuccessActivity.this, GameOptionsActivity.class);
                gameOptionsIntent.putExtra("isRestart", true);
                gameOptionsIntent.putExtra("isShowInsert", true);
                startActivity(gameOptionsIntent);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * These static forwarders let holders of the activity call showFinishDialog, startPunish and
     * startPunishAnimation.
     */
    public static void accessShowFinishDialog(GameSuccessActivity activity) {
        activity.showFinishDialog();
    }

    public static void accessStartPunish(GameSuccessActivity activity, boolean watchedVideo) {
        activity.startPunish(watchedVideo);
    }

    public static void accessStartPunishAnimation(GameSuccessActivity activity) {
        activity.startPunishAnimation();
    }

    /**
     * try-with-resources closes the stream. An IOException (including a missing file) is printed,
     * and the method returns null. decodeStream also yields null for data it cannot decode.
     */
    public final Bitmap loadBitmap(Uri imageUri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the number followed by "号", for example "5号" for player 5.
     */
    public final void showPlayerNumber(TextView numberTv, PlayerBean playerBean) {
        numberTv.setText(playerBean.getPlayerNumber() + "号");
    }

    /**
     * watchedVideo is passed on as "isWatchVideo" so PunishActivity knows whether a reward video was
     * watched. This screen finishes, so Back from the punish screen does not return here.
     */
    public final void startPunish(boolean watchedVideo) {
        Intent intent = new Intent(this, PunishActivity.class);
        intent.putExtra("isWatchVideo", watchedVideo);
        // failPlayers is always an ArrayList built by the constructor or getFailPlayers, so the
        // cast succeeds. It is sent under "failPlayerList".
        intent.putParcelableArrayListExtra("failPlayerList", (ArrayList<? extends Parcelable>) failPlayers);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_success;
    }

    /**
     * Back never closes the screen directly. It opens the finish dialog instead, so leaving always
     * goes through home or replay.
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

}
