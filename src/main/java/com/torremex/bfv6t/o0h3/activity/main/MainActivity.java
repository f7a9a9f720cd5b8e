/*
 * Runs the home screen of the app. It shows a banner ad and one of three message cards to users
 * who are not pro, checks pending orders, and opens a VIP offer dialog that cannot be cancelled.
 * Picking the free path opens a short tip dialog and then a rewarded video ad. claimFreeVipTask
 * counts claims in preferences: the first claim opens a first-task dialog, the second a
 * second-task dialog with an automatic countdown, and the third grants seven days of free VIP. The
 * three CountDownTimer fields each end in showRewardVideoLoading and pass along the dialog that
 * was open, and onDestroy cancels and nulls them. Dialog builders and dialog views live in public
 * fields on the activity, which is handed to each listener class.
 */
package com.torremex.bfv6t.o0h3.activity.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.app.App;

import app.main.listener.MainFirstTaskCloseClickListener;
import app.main.listener.MainBannerAdCallback;
import app.main.listener.MainFirstTaskAnimator;
import app.main.listener.MainEmptyClickListener;
import app.main.listener.MainMenuClickListener;
import app.main.listener.MainSecondTaskCountdownBinder;
import app.main.listener.MainVipActivatedAnimator;
import app.main.listener.MainParticleStartTask;
import app.main.listener.MainParticleStopTask;
import app.main.listener.MainPayDialogListener;
import app.main.listener.MainPaySuccessListener;
import app.main.listener.MainSecondTaskAnimator;
import app.main.listener.MainGiveUpAnimator;
import app.main.listener.MainRewardVideoCallback;
import app.main.listener.MainGiveUpCountdownBinder;
import app.main.listener.MainStartClickListener;
import app.main.listener.MainGiveUpOkClickListener;
import app.main.listener.MainSecondTaskCloseClickListener;
import app.main.listener.MainSecondTaskOkClickListener;
import app.main.listener.MainVipResetClickListener;
import app.dialog.DialogHelper;
import app.dialog.UserStatus;

import app.util.EventLogger;

import per.goweii.anylayer.AnimationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class MainActivity extends BaseActivity {

    /**
     * Holds the banner ad. updateAdContainer sets its visibility from pro status, and initView
     * reads that visibility back to decide whether the start button needs a larger bottom margin.
     */
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    /* 主页-右侧消息 */
    @BindView(R.id.cl_msg_first)
    public ConstraintLayout clMsgOne;  // 第1条消息
    @BindView(R.id.cl_msg_second)
    public ConstraintLayout clMsgTwo;  // 第2条消息
    @BindView(R.id.cl_msg_third)
    public ConstraintLayout clMsgThree;  // 第3条消息
    public Animation alphaAnimation = null;
    /**
     * Built in initView: an 800 ms scale-in that showMsg plays on whichever card it makes visible,
     * and a 200 ms fade-out. The in animation must exist before the first showMsg call.
     */
    public AnimationSet messageInAnimation;
    public AnimationSet messageOutAnimation;
    /**
     * Set to true only by updateMsgVisibility, when the stored hide date equals today. The shown
     * code never sets it back to false, so for the rest of this instance showMsg hides every card.
     */
    public boolean hiddenToday = false;   // 今天是否隐藏
    /* 主页-开通VIP */
    @BindView(R.id.cl_vip)
    public ConstraintLayout clVip;  // VIP按钮组
    /* 弹窗-开通VIP */
    public ImageView freeVipFlagIv;
    public ImageView buyVipFlagIv;
    public ImageView freeVipBgIv;
    public ImageView buyVipBgIv;
    public TextView sureGetVipTv;
    public ConstraintLayout getWayOuter;
    public ConstraintLayout freeVipWayCl;
    /**
     * True selects the free, ad-based path and false selects paying. The dismiss listener sets it
     * back to true.
     */
    public boolean freeVipSelected = true;
    public static volatile boolean backPressedOnce = false;
    public static volatile boolean tipsSmashed;
    @BindView(R.id.red_point_view)
    public View mRedPointView;
    public ParticleSmasher particleSmasher;
    /* 开通VIP流程 */
    @BindView(R.id.rl_home_vip)
    public RelativeLayout rlHomeVip;
    @BindView(R.id.rl_start_game_vip)
    public Button rlStartGameVip;
    /**
     * Replaced with a new builder each time showBuyVipDialog runs. videoAdTimer passes it to
     * showRewardVideoLoading, so the reward callback receives the offer dialog.
     */
    public DialogBuilder buyVipDialog;
    public DialogBuilder videoAdDialog;
    /* Vip领取引导流程 */
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;
    /**
     * A one-second timer with no per-tick work, started by showVideoAdTip. The tip dialog
     * therefore stays up for about one second before it is replaced by the reward-video loading
     * dialog.
     */
    public CountDownTimer videoAdTimer = new CountDownTimer(1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            /* 关闭看视频加载弹窗 */
            if (videoAdDialog != null && videoAdDialog.isShow()) {
                videoAdDialog.dismiss();
            }
            showRewardVideoLoading(MainActivity.this, buyVipDialog);
        }
    };
    /**
     * The most recent loading dialog from showRewardVideoLoading. dismissLoading closes it.
     */
    public DialogBuilder loadingDialog;
    /**
     * Set by claimFreeVipTask or showGiveUpDialog. The matching timers pass these dialogs to
     * showRewardVideoLoading when they finish.
     */
    public DialogBuilder firstTaskDialog;
    public DialogBuilder secondTaskDialog;
    /**
     * Set outside this class's shown code. The timers check it for null because a tick can arrive
     * before it is set, and onDestroy clears it.
     */
    public TextView secondTaskCountdownTv;
    public DialogBuilder giveUpDialog;
    public TextView giveUpCountdownTv;
    /**
     * 5500 ms with 1000 ms ticks gives remaining values of about 5499, 4499 and so on. Divided by
     * 1000 they show 5, 4, 3, 2, 1, and the extra 500 ms lets 5 appear first. The single digit fits
     * the fixed "00:00:0" prefix.
     */
    public CountDownTimer giveUpTimer = new CountDownTimer(5500, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (giveUpCountdownTv != null) {
                giveUpCountdownTv.setText("00:00:0" + millisUntilFinished / 1000 + "后自动领");
            }
        }

        @Override
        public void onFinish() {
            showRewardVideoLoading(MainActivity.this, giveUpDialog);
        }
    };
    /**
     * Uses the same 5500/1000 timing as giveUpTimer, so it shows 5 down to 1. claimFreeVipTask
     * starts it on the second claim.
     */
    public CountDownTimer secondTaskTimer = new CountDownTimer(5500, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (secondTaskCountdownTv != null) {
                secondTaskCountdownTv.setText("00:00:0" + millisUntilFinished / 1000 + "后自动领");
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the rewarded video starts with no tap needed, and the
            // second-task dialog is passed to the callback.
            showRewardVideoLoading(MainActivity.this, secondTaskDialog);
        }
    };
    public boolean rewardVideoShown = false;
    public int rewardVideoErrorCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        Log.d("xxxx", "onResume: ");
        // The red point shows when the locally stored privacy policy version is below the remote
        // PrivacyPolicy parameter. For example, stored 0 and remote "2" make it visible, while
        // stored 2 and remote "2" hide it. A remote value that is not an integer throws
        // NumberFormatException from parseInt.
        if (PreferenceUtil.getInt("localPrivacyPolicy", 0) < Integer.parseInt(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            mRedPointView.setVisibility(View.VISIBLE);
        } else {
            mRedPointView.setVisibility(View.GONE);
        }

        // Runs on every resume because pro status and the hide date can change while another
        // screen is in front.
        updateMsgVisibility();
        updateAdContainer();

        // Shows the interstitial once each time isShowInsert is set. The flag is cleared before
        // the ad is requested, so a failure or a second resume does not show it again. The
        // callbacks only log.
        if (PreferenceUtil.getBoolean("isShowInsert", false) && !UserStatus.isProUser() && BFYMethod.isShowAdState()) {
            PreferenceUtil.put("isShowInsert", false);

            BFYAdMethod.showInterstitialAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), true, new InterstitialCallback() {
                @Override
                public void onInterstitialClose() {
                    Log.d("xxxxxxxxxx", "onInterstitialClose: ");
                }

                @Override
                public void onInterstitialSuccess() {
                    Log.d("xxxxxxxxxx", "onInterstitialSuccess: ");
                }

                @Override
                public void onInterstitialError(int errorCode, String errorMessage) {
                    Log.d("xxxxxxxxxx", "onInterstitialError: ");
                }
            });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hides the status bar and keeps the screen on while this activity is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setSwipeBackEnable(false);

        particleSmasher = new ParticleSmasher(this);

        // Initializes the ad library only if the App singleton reports it has not done so yet.
        if (!App.getInstance().isAdInitDone) {
            BFYAdMethod.initAd(App.getInstance(), AppUtils.getAppPackageName() + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        }

        // 设置所有点击事件
        setOnClickListeners(new int[]{R.id.rl_home_vip, R.id.ic_close_msg_one, R.id.ic_close_msg_two, R.id.ic_close_msg_three, R.id.rl_start_game_vip, R.id.iv_setting}, new MainMenuClickListener(this));

        // isFirstOpen defaults to true, so the very first launch shows no banner. The put below
        // runs after this check, so the next launch shows it. Swapping the two would show a banner
        // on first launch.
        if (!UserStatus.isProUser() && BFYMethod.isShowAdState() && !PreferenceUtil.getBoolean("isFirstOpen", true)) {
            BFYAdMethod.showBannerAd(this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), flContainer, new MainBannerAdCallback(this));
        }

        PreferenceUtil.put("isFirstOpen", false);
        PreferenceUtil.put("isCustom", false);
        // Checks for an order that is still pending. MainPaySuccessListener handles a completed
        // one. The price falls back to "6" when "money" is not configured.
        PayUtil.checkOrderForHome(App.getInstance(), this, "YOUR_PAY_APP_ID", "YOUR_PAY_APP_SECRET", "undercover_f2f_vip", "谁是卧底面对面版_VIP", BFYConfig.getOtherParamsForKey("money", "6"), true, new MainPaySuccessListener(this));
        updateAdContainer();

        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // 设置动画
        messageInAnimation = new AnimationSet(false);
        // This constructor puts the pivot at (0,0), so each card grows from its top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.0f, 1.0f,
                0.0f, 1.0f
        );
        messageInAnimation.addAnimation(scaleAnimation);
        messageInAnimation.setDuration(800);

        // Runs before updateMsgVisibility. On a fresh instance hiddenToday is still false, so card
        // one shows and animates until updateMsgVisibility picks another card or hides them all.
        showMsg(0);      //默认显示第一个

        messageOutAnimation = new AnimationSet(false);
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0);
        messageOutAnimation.addAnimation(fadeOutAnimation);
        messageOutAnimation.setDuration(200);

        updateMsgVisibility();      //根据状态显示

        // updateAdContainer makes the banner INVISIBLE only for pro users, so only pro users get
        // the 200 px bottom margin. The margin is in pixels, not dp.
        if (flContainer.getVisibility() == View.INVISIBLE) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rlStartGameVip.getLayoutParams();
            lp.bottomMargin = 200;
            rlStartGameVip.setLayoutParams(lp);
        }
        // Users who are not pro see the offer dialog every time this view is initialized.
        if (!UserStatus.isProUser()) {
            showBuyVipDialog();
        }
    }

    /**
     * Formats the current time as yyyy.MM.dd, removes the dots, and keeps eight characters: a
     * yyyyMMdd string in the default locale's digits. updateMsgVisibility compares it with the
     * stored "lastHideMsg".
     */
    public final String getTodayDate() {
        Date date = new Date();
        long currentTime = date.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date currentDate = new Date(currentTime);
        String mTime = formatter.format(currentDate);
        return mTime.replace(".", "").substring(0, 8);
    }

    /**
     * A static bridge so the listener classes, which hold the activity, can call the instance
     * method.
     */
    public static String getTodayDate(MainActivity activity) {
        return activity.getTodayDate();
    }

    public static void showMsgAt(MainActivity activity, int index) {
        activity.showMsg(index);
    }

    /**
     * Indexes 0, 1 and 2 pick card one, two or three. Any other index, including the 3 that
     * hiddenToday forces, leaves all three invisible and starts no animation. Only the single
     * visible card runs messageInAnimation.
     */
    public final void showMsg(int index) {
        if (hiddenToday) {  // 当天已隐藏
            index = 3;
        }
        clMsgOne.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        clMsgTwo.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        clMsgThree.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);

        if (clMsgOne.getVisibility() == View.VISIBLE) {
            clMsgOne.startAnimation(messageInAnimation);
        } else if (clMsgTwo.getVisibility() == View.VISIBLE) {
            clMsgTwo.startAnimation(messageInAnimation);
        } else if (clMsgThree.getVisibility() == View.VISIBLE) {
            clMsgThree.startAnimation(messageInAnimation);
        }

        if (index == 3) {
            clMsgOne.setVisibility(View.INVISIBLE);
            clMsgTwo.setVisibility(View.INVISIBLE);
            clMsgThree.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initAnylayerShow() {
        // 显示是否评分或者是否分享等
        BFYMethod.showScoreOrShare(this, null, new BFYMethodListener.GetActiveWindowResult() {
            @Override
            public void onResult(ShowActiveWindowType showActiveWindowType) {
                if (showActiveWindowType == ShowActiveWindowType.ShowActiveWindowTypeScore) {
                    // 评分弹窗
                } else if (showActiveWindowType == ShowActiveWindowType.ShowActiveWindowTypeShare) {
                    // 展示分享弹窗
                    DialogHelper.showShareDialog(MainActivity.this);
                }
            }
        });

        // 获取更新判断
        BFYMethod.getUpdateType(true, false, new BFYMethodListener.GetUpdateResult() {
            @Override
            public void onResult(ShowUpdateType showUpdateType) {
                // Any update type other than none opens the update dialog, and it is forced only
                // for ShowUpdateTypeForceUpdate.
                if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone) {
                    boolean isForce = showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate;
                    DialogHelper.showUpdateDialog(MainActivity.this, isForce);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * A second press within 2000 ms finishes and exits the process. The flag is static, so it
     * carries across instances. The Timer thread resets it off the main thread, so it is volatile,
     * and the timer ends its thread once it has run.
     */
    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            ToastUtils.showShort("再按一次退出");
            backPressedOnce = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            finish();
            // After finish, System.exit(0) ends the whole process rather than just this activity.
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing each text view before cancelling its timer means no late tick writes to a view.
        // After these fields are nulled, starting a timer, for example through showGiveUpDialog,
        // would throw NullPointerException, so those paths must not run after destruction.
        BFYAdMethod.onDestroy();
        if (videoAdTimer != null) {
            videoAdTimer.cancel();
            videoAdTimer = null;
        }
        if (giveUpTimer != null) {
            giveUpCountdownTv = null;
            giveUpTimer.cancel();
            giveUpTimer = null;
        }
        if (secondTaskTimer != null) {
            secondTaskCountdownTv = null;
            secondTaskTimer.cancel();
            secondTaskTimer = null;
        }
    }

    public final void updateMsgVisibility() {
        // Pro users only lose the VIP group; the cards keep whatever state showMsg left them in.
        if (UserStatus.isProUser()) {
            clVip.setVisibility(View.INVISIBLE);
            return;
        }

        String hide = PreferenceUtil.getString("lastHideMsg", "");
        // A match with today's date hides every card for the rest of this instance. Another date
        // falls through to the stored card choice.
        if (!hide.equals("") && hide.equals(getTodayDate())) {
            // 当天内不显示
            hiddenToday = true;
            showMsg(3);
            return;
        }

        // The "showMsg" preference picks the card: "2" shows the second card (index 1) and "3" the
        // third (index 2). An empty value, "-1" or anything else, including "1", leaves the
        // current cards unchanged.
        String type = PreferenceUtil.getString("showMsg", "");
        if (type.equals("") || type.equals("-1")) {
            return;
        }
        if (type.equals("2")) {
            showMsg(1);
        } else if (type.equals("3")) {
            showMsg(2);
        }
    }

    public final void updateAdContainer() {
        // INVISIBLE keeps the banner's layout space. showVipActivatedDialog uses GONE instead,
        // which releases the space.
        flContainer.setVisibility(UserStatus.isProUser() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Builds a new offer dialog on each call. Back presses and outside taps cannot close it; only
     * iv_close, or a completed flow, ends it.
     */
    public final void showBuyVipDialog() {
        buyVipDialog = new DialogBuilder(this);
        buyVipDialog.contentView(R.layout.dialog_buy_vip);
        // 不可取消
        buyVipDialog.cancelableOnTouchOutside(false);
        buyVipDialog.cancelableOnBackPressed(false);
        buyVipDialog.backgroundColor(getResources().getColor(R.color.color_000000_90));
        buyVipDialog.gravity(Gravity.CENTER);
        buyVipDialog.animDuration(200L);
        buyVipDialog.contentAnim(new DialogCallbacks.Anim() {
            @Override
            public Animator inAnim(View root) {
                return AnimationHelper.popupInAnim(root);
            }

            @Override
            public Animator outAnim(View root) {
                return AnimationHelper.popupOutAnim(root);
            }
        });
        buyVipDialog.bindData(new DialogCallbacks.Binder() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindViews(DialogBuilder builder) {
                ConstraintLayout clIntroduceOne = builder.getView(R.id.cl_introduce_1);
                ConstraintLayout clIntroduceTwo = builder.getView(R.id.cl_introduce_2);
                ConstraintLayout clIntroduceThree = builder.getView(R.id.cl_introduce_3);
                // The durations of 2000, 2200 and 2400 ms and the growing rise keep the three
                // feature cards drifting out of step.
                startFloatAnimation(MainActivity.this, clIntroduceOne, 0, 2000, -10, 10, -10);
                startFloatAnimation(MainActivity.this, clIntroduceTwo, 0, 2200, -15, 10, -15);
                startFloatAnimation(MainActivity.this, clIntroduceThree, 0, 2400, -20, 10, -20);
                TextView vipOriginPriceTv = builder.getView(R.id.vip_origin_price_tv);
                // Strikes through the original price. With "original_price" set to "59" the text
                // reads "¥59.00".
                vipOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                vipOriginPriceTv.setText("¥" + BFYConfig.getOtherParamsForKey("original_price", "59") + ".00");
                TextView vipCurrentPriceTv = builder.getView(R.id.vip_current_price_tv);
                vipCurrentPriceTv.setText("" + BFYConfig.getOtherParamsForKey("money", "29"));
                getWayOuter = builder.getView(R.id.cl_get_way_outer);
                freeVipWayCl = builder.getView(R.id.free_vip_way_cl);
                freeVipFlagIv = builder.getView(R.id.free_vip_flag_iv);
                buyVipFlagIv = builder.getView(R.id.buy_vip_flag_iv);
                freeVipBgIv = builder.getView(R.id.free_vip_bg_iv);
                buyVipBgIv = builder.getView(R.id.buy_vip_bg_iv);
                sureGetVipTv = builder.getView(R.id.sure_get_vip_tv);
                // 仅显示付费开通方式
                if ((UserStatus.isProUser() || BFYMethod.isShowAdState()) && !BFYConfig.getOtherParamsForKey("needThreeTask", "off").equals("off")) {
                    return;
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getWayOuter.getLayoutParams();
                layoutParams.verticalBias = 0.4f;
                getWayOuter.setLayoutParams(layoutParams);
                freeVipWayCl.setVisibility(View.GONE);
                freeVipFlagIv.setVisibility(View.GONE);
                freeVipSelected = false;
                refreshVipWaySelection(MainActivity.this);
            }
        });
        buyVipDialog.onClickToDismiss(null, R.id.iv_close);
        buyVipDialog.onClick(R.id.sure_get_vip_tv, new DialogCallbacks.OnDialogClickListener() {
            @Override
            public void onClick(DialogBuilder builder, View v) {
                // Repeated taps that isFastClick rejects are ignored, so one tap cannot start two
                // ads or two payments.
                if (isFastClick()) {
                    return;
                }
                // The free path opens the short tip dialog, whose timer then starts the rewarded
                // video. The paid path starts payment, and MainPayDialogListener receives this
                // dialog.
                if (freeVipSelected) {
                    EventLogger.onEvent(MainActivity.this, "026_.1.2.0_ad10");
                    showVideoAdTip(MainActivity.this);
                } else {
                    EventLogger.onEvent(MainActivity.this, "009_.1.0.0_paid2");
                    PayUtil.pay(MainActivity.this, BFYConfig.getOtherParamsForKey("money", "6"), new MainPayDialogListener(MainActivity.this, builder));
                }
            }
        });

        // A tap on either the paid block or its flag icon selects paying. The listener below does
        // the same for the free path.
        buyVipDialog.onClick(new DialogCallbacks.OnDialogClickListener() {
            @Override
            public void onClick(DialogBuilder builder, View v) {
                freeVipSelected = false;
                refreshVipWaySelection(MainActivity.this);
            }
        }, R.id.buy_vip_way_cl, R.id.buy_vip_flag_iv);
        buyVipDialog.onClick(new DialogCallbacks.OnDialogClickListener() {
            @Override
            public void onClick(DialogBuilder builder, View v) {
                freeVipSelected = true;
                refreshVipWaySelection(MainActivity.this);
            }
        }, R.id.free_vip_way_cl, R.id.free_vip_flag_iv);

        buyVipDialog.onVisibleChangeListener(new DialogCallbacks.OnVisibleChangeListener() {
            @Override
            public void onShow(DialogBuilder builder) {
            }

            @Override
            public void onDismiss(DialogBuilder builder) {
                // Only the flag views and the button view are cleared; the two background views
                // stay referenced. The next showBuyVipDialog binds fresh views.
                freeVipSelected = true;
                freeVipFlagIv = null;
                buyVipFlagIv = null;
                sureGetVipTv = null;
            }
        });
        buyVipDialog.show();
    }

    /**
     * Animates translationY from `from` to `to` and back to `back` once per duration, repeating
     * forever, in pixels. RESTART jumps from `back` to `from`, and each caller passes equal values
     * for these, so the loop is seamless: -10 → 10 → -10 px, for example.
     */
    public static void startFloatAnimation(MainActivity activity, View view, int startDelay, int duration, float from, float to, float back) {
        ArrayList<Animator> animators = new ArrayList<>();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to, back);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        animators.add(animator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    /**
     * Swaps the selected icon and the highlighted background between the two ways and sets the
     * button text. Free reads "0元立即开通"; paid with money "29" reads "29元立即开通". The four image views
     * and the button view must be non-null, which holds only while the offer dialog is shown.
     */
    public static void refreshVipWaySelection(MainActivity activity) {
        if (activity.freeVipSelected) {
            activity.freeVipFlagIv.setImageResource(R.mipmap.ic_get_vip_way_selected);
            activity.freeVipBgIv.setImageResource(R.mipmap.buy_vip_way_bg);
            activity.buyVipBgIv.setImageResource(R.mipmap.free_vip_way_bg);
            activity.buyVipFlagIv.setImageResource(R.mipmap.ic_get_vip_way_unselected);
            activity.sureGetVipTv.setText("0元立即开通");
        } else {
            activity.freeVipFlagIv.setImageResource(R.mipmap.ic_get_vip_way_unselected);
            activity.freeVipBgIv.setImageResource(R.mipmap.free_vip_way_bg);
            activity.buyVipBgIv.setImageResource(R.mipmap.buy_vip_way_bg);
            activity.buyVipFlagIv.setImageResource(R.mipmap.ic_get_vip_way_selected);
            activity.sureGetVipTv.setText(BFYConfig.getOtherParamsForKey("money", "29") + "元立即开通");
        }
    }

    /**
     * Stores the tip dialog in videoAdDialog so that videoAdTimer can dismiss it. The timer starts
     * only after the dialog is shown.
     */
    private static void showVideoAdTip(MainActivity activity) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.contentView(R.layout.dialog_video_ad_tip);
        // 不可取消
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnBackPressed(false);
        builder.bindData(MainActivity::bindVideoAdTip);
        activity.videoAdDialog = builder;
        builder.show();
        activity.videoAdTimer.start();
    }

    public static void bindVideoAdTip(DialogBuilder builder) {
        ImageView imageView = builder.getView(R.id.ivLoading);
        // Spins the loading image once every 1.5 s about its own center, at constant speed, until
        // the dialog closes.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        imageView.startAnimation(animation);
        TextView tv = builder.getView(R.id.tvContent);
        tv.setText(R.string.video_ad_tip);
    }

    /**
     * dialogBuilder is the dialog that led to this ad: the offer, second-task or give-up dialog.
     * It is passed to MainRewardVideoCallback so the result can act on it. The loading dialog is
     * shown and stored in loadingDialog before the ad request, and the event is logged before the
     * request too.
     */
    public static void showRewardVideoLoading(MainActivity activity, DialogBuilder dialogBuilder) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.contentView(R.layout.dialog_loading);
        // 不可取消
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnBackPressed(false);
        builder.backgroundColor(activity.getResources().getColor(R.color.bg_90000));
        builder.bindData(new DialogCallbacks.Binder() {
                                  @Override
                                  public void bindViews(DialogBuilder builder) {
                                      //获取加载中动画View
                                      ImageView imageView = builder.getView(R.id.ivLoading);
                                      RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                      animation.setDuration(1000); //设置动画持续时间
                                      animation.setInterpolator(new LinearInterpolator());
                                      animation.setRepeatCount(Animation.INFINITE); //循环播放
                                      animation.setRepeatMode(Animation.RESTART); //重新播放
                                      imageView.startAnimation(animation);
                                  }
                              }

        );
        activity.loadingDialog = builder;
        builder.show();

        String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
        EventLogger.onEvent(activity, "024_.1.2.0_ad8");
        BFYAdMethod.showRewardVideoAd(activity, true, BFYConfig.getAdServer(), adJson, new MainRewardVideoCallback(activity, dialogBuilder));
    }

    /**
     * Does nothing when no loading dialog exists or it is already closed, so repeated calls do no
     * harm.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The count is stored before branching, so it persists even if a dialog never finishes. Stored
     * 0 becomes 1 and opens the first-task dialog; 1 becomes 2 and opens the second-task dialog
     * with its timer; 2 or more grants VIP. The shown code never resets the count, so every later
     * claim lands in the last branch.
     */
    public static void claimFreeVipTask(MainActivity activity) {
        // 领取次数
        int taskNum = PreferenceUtil.getInt("freeVipTaskNum", 0) + 1;
        PreferenceUtil.put("freeVipTaskNum", taskNum);

        if (taskNum == 1) {
            EventLogger.onEvent(activity, "028_.1.2.0_ad12");
            // 领取看视频礼包
            DialogBuilder builder = new DialogBuilder(activity);
            activity.firstTaskDialog = builder;
            builder.contentView(R.layout.dialog_finish_first_task);
            builder.cancelableOnTouchOutside(false);
            builder.cancelableOnBackPressed(false);
            builder.backgroundColor(activity.getResources().getColor(R.color.dialog_bg));
            builder.gravity(Gravity.CENTER);
            builder.animDuration(1000L);
            builder.contentAnim(new MainFirstTaskAnimator(activity));
            builder.onClickToDismiss(R.id.close_iv, new MainFirstTaskCloseClickListener(activity));
            builder.onClick(new MainStartClickListener(activity), R.id.cl_outer, R.id.ok_tv);
            builder.show();
        } else if (taskNum == 2) {
            EventLogger.onEvent(activity, "031_.1.2.0_ad15");
            // 显示3次才可以领取的弹窗
            DialogBuilder builder = new DialogBuilder(activity);
            activity.secondTaskDialog = builder;
            builder.contentView(R.layout.dialog_finish_second_task);
            builder.cancelableOnTouchOutside(false);
            builder.cancelableOnBackPressed(false);
            builder.backgroundColor(activity.getResources().getColor(R.color.dialog_bg));
            builder.gravity(Gravity.CENTER);
            builder.animDuration(1000L);
            builder.contentAnim(new MainSecondTaskAnimator(activity));
            builder.bindData(new MainSecondTaskCountdownBinder(activity));
            builder.onClickToDismiss(R.id.close_iv, new MainSecondTaskCloseClickListener(activity));
            builder.onClick(new MainSecondTaskOkClickListener(activity), R.id.cl_outer, R.id.ok_tv);
            builder.show();
            activity.secondTaskTimer.start();
        } else if (taskNum >= 3) {
            EventLogger.onEvent(activity, "034_.1.2.0_ad18");
            // 领取7天会员
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_MONTH, 7);  // 往后推7天
            Date monthDate = calendar.getTime();
            // The end time, seven days ahead, is written as a number of the form yyyyMMddHHmmss.
            // The fields have fixed width, so comparing two such longs gives chronological order.
            String date = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss", Locale.getDefault()).format(monthDate);
            date = date.replace("/", "");
            PreferenceUtil.put("freeVipEndTime", Long.parseLong(date));
            PreferenceUtil.put("isFreeVip", true);
            activity.cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            activity.cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            // Both tasks are posted to this thread's looper: particles start 1.5 s after the tips
            // overlay appears and stop 1 s later.
            new Handler().postDelayed(new MainParticleStartTask(activity), 1500);
            new Handler().postDelayed(new MainParticleStopTask(activity), 2500);
        }

    }

    public static void showVipActivatedDialog(MainActivity activity) {
        // Stores pro status before the dialog opens, so UserStatus checks made after this point
        // see the user as pro. The banner is hidden with GONE.
        PreferenceUtil.put("isPro", true);
        activity.flContainer.setVisibility(View.GONE);
        DialogBuilder builder = new DialogBuilder(activity);
        builder.contentView(R.layout.dialog_became_vip);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnBackPressed(false);
        builder.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        builder.gravity(Gravity.CENTER);
        builder.animDuration(200L);
        builder.contentAnim(new MainVipActivatedAnimator(activity));
        // Only rl_ok closes this dialog, because back presses and outside taps are turned off.
        builder.onClickToDismiss(R.id.rl_ok, new MainEmptyClickListener(activity));
        builder.show();
    }

    /**
     * Keeps the builder in giveUpDialog so giveUpTimer can pass it on. ok_tv and cl_outer dismiss
     * the dialog through MainGiveUpOkClickListener, and close_iv through
     * MainVipResetClickListener.
     */
    public static void showGiveUpDialog(MainActivity activity) {
        DialogBuilder builder = new DialogBuilder(activity);
        activity.giveUpDialog = builder;
        builder.contentView(R.layout.dialog_dont_give_up);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnBackPressed(false);
        builder.backgroundColor(activity.getResources().getColor(R.color.dialog_bg));
        builder.gravity(Gravity.CENTER);
        builder.animDuration(1000L);
        builder.contentAnim(new MainGiveUpAnimator(activity));
        builder.bindData(new MainGiveUpCountdownBinder(activity));

        builder.onClickToDismiss(new MainGiveUpOkClickListener(activity), R.id.cl_outer, R.id.ok_tv);
        builder.onClickToDismiss(R.id.close_iv, new MainVipResetClickListener(activity));
        builder.show();
        // Started after show, so the countdown text begins at 5. If nothing cancels it, onFinish
        // starts the rewarded video for this dialog about 5.5 s later.
        activity.giveUpTimer.start();
    }
}
