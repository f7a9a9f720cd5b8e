/*
 * Runs the settings screen. initView wires the bound views, fills the more-apps picture carousel,
 * sends ten rows' taps to one shared SettingClickListener, and shows the buy-VIP row only to
 * non-pro users. The static show methods build modal dialogs for the VIP offer and for a free path
 * that counts finished tasks in preferences. The task and don't-give-up dialogs start
 * five-and-a-half-second timers whose onFinish calls showRewardVideoAd, which shows a spinning
 * loading dialog and hands the ad result, with the dialog that started it, to
 * SettingRewardVideoCallback. Dialogs, countdown labels and flags are public fields that helper
 * listeners and callbacks read and change, and onDestroy cancels and nulls every timer.
 */
package com.torremex.bfv6t.o0h3.activity.set;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fadai.particlesmasher.ParticleSmasher;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.ms.banner.Banner;

import com.ms.banner.listener.BannerListener;
import com.ms.banner.loader.ImageLoader;
import app.util.EventLogger;
import app.setting.BuyWayClickListener;
import app.setting.BuyVipClickListener;
import app.setting.BuyVipViewBinder;
import app.setting.BuyVipAnimCallback;
import app.setting.RewardVideoClickListener;
import app.setting.FirstTaskCancelClickListener;
import app.setting.FirstTaskAnimCallback;
import app.setting.SecondTaskRewardClickListener;
import app.setting.SecondTaskCancelClickListener;
import app.setting.SecondTaskViewBinder;
import app.setting.SecondTaskAnimCallback;
import app.setting.DontGiveUpCancelClickListener;
import app.setting.DontGiveUpRewardClickListener;
import app.setting.DontGiveUpViewBinder;
import app.setting.DontGiveUpAnimCallback;
import app.setting.SettingTipsHideRunnable;
import app.setting.SettingTipsSmashRunnable;
import app.setting.CloseActivityClickListener;
import app.setting.BecameVipAnimCallback;
import app.setting.SettingClickListener;
import app.setting.SettingResetListener;
import app.setting.FreeWayClickListener;
import app.setting.SettingRewardVideoCallback;
import app.dialog.UserStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import per.goweii.anylayer.DialogBuilder;

/**
 * initView, onResume and the methods below read the BindView fields directly, so each of them must
 * be bound before those methods run.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_banner_close)
    public ImageView mBannerAdClose;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.iv_banner_flag)
    public ImageView mBannerAdFlag;
    @BindView(R.id.banneView)
    public Banner bannerView;
    @BindView(R.id.ll_more_app)
    public LinearLayout ll_MoreApps;
    @BindView(R.id.ll_more_internal)
    public LinearLayout mMoreAppsInternal;
    @BindView(R.id.cl_banner_outer)
    public ConstraintLayout mClBannerOuter;

    @BindView(R.id.red_point_view)
    public View mRedPointView;

    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;

    @BindView(R.id.ll_buy_vip)
    public LinearLayout llBuyVip;

    //是否展示广告
    public static volatile boolean isAdShowing = false;
    // 默认选中第一种途径(true:免费看广告获取    false:购买￥")
    public boolean isFirstWaySelected = true;
    /**
     * refreshVipWayViews uses these views and payButtonText without null checks, so they must be
     * assigned before it is called.
     */
    public ImageView freeWayBg, buyWayBg, freeWayCheck, buyWayCheck;
    public ConstraintLayout waysLayout, freeWayLayout;
    public TextView payButtonText;
    /**
     * Set by showBuyVipDialog; loadingTimer passes it to showRewardVideoAd as the dialog tied to
     * the ad.
     */
    public DialogBuilder buyVipDialog;
    /**
     * Set by showRewardVideoAd just before the dialog is shown, so dismissLoading can find and
     * close it.
     */
    public DialogBuilder loadingDialog;
    public DialogBuilder rewardWaitDialog;
    /**
     * Each of these three is stored when its dialog is built, and its timer passes it to
     * showRewardVideoAd.
     */
    public DialogBuilder firstTaskDialog;
    public DialogBuilder secondTaskDialog;
    public DialogBuilder dontGiveUpDialog;
    /**
     * Written by the matching timer's onTick. It is null-checked there because onDestroy clears
     * it.
     */
    public TextView dontGiveUpCountdownText;
    public TextView secondTaskCountdownText;
    public ParticleSmasher particleSmasher;

    /**
     * One-second timer with ignored 100 ms ticks. It is created with the activity but not started
     * in this class; when it ends it closes the wait dialog and then opens the reward video for
     * the buy-VIP dialog.
     */
    public CountDownTimer loadingTimer = new CountDownTimer(1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // rewardWaitDialog may never have been built, so it is checked for null before isShow
            // is called.
            if (null != rewardWaitDialog) {
                if (rewardWaitDialog.isShow()) {
                    rewardWaitDialog.dismiss();
                }
            }
            showRewardVideoAd(SettingActivity.this, buyVipDialog);
        }
    };

    /**
     * The extra 500 ms keeps the first label at 5. Ticks arrive at about 5500, 4500, 3500, 2500
     * and 1500 ms left, and integer division by 1000 gives 5, 4, 3, 2 and 1. The single fixed "0"
     * keeps the label format correct only while that quotient stays below 10.
     */
    public CountDownTimer dontGiveUpTimer = new CountDownTimer(5500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != dontGiveUpCountdownText) {
                dontGiveUpCountdownText.setText("00:00:0" + millisUntilFinished / 1000 + "后自动领");
            }
        }

        @Override
        public void onFinish() {
            // If the user has not tapped by the end, the reward video starts on its own, tied to
            // the don't-give-up dialog.
            showRewardVideoAd(SettingActivity.this, dontGiveUpDialog);
        }
    };

    /**
     * Same timing and label as dontGiveUpTimer, but it writes the second-task label and ends on
     * the second-task dialog.
     */
    public CountDownTimer secondTaskTimer = new CountDownTimer(5500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != secondTaskCountdownText) {
                secondTaskCountdownText.setText("00:00:0" + millisUntilFinished / 1000 + "后自动领");
            }
        }

        @Override
        public void onFinish() {
            showRewardVideoAd(SettingActivity.this, secondTaskDialog);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        particleSmasher = new ParticleSmasher(this);
        BFYMethod.setShowMoreApp(ll_MoreApps);
        // loadMoreAppBanner returns at once when the cached list is null, so this first call is
        // harmless before any pictures exist.
        loadMoreAppBanner();

        //添加更多应用下面的图
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
            loadMoreAppBanner();
        } else {
            // The callback ignores its success flag and pics argument and checks BFYConfig again.
            // The banner is shown only when that cached list is now non-empty, and it is hidden
            // otherwise.
            BFYRequest.getMoreAppPic(new BFYRequestListener.getMoreAppPicResult() {
                @Override
                public void onResult(boolean success, ArrayList<String> pics) {
                    if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
                        loadMoreAppBanner();
                        bannerView.setVisibility(View.VISIBLE);
                    } else {
                        bannerView.setVisibility(View.GONE);
                    }
                }
            });
        }
        bannerView.listener = new BannerListener(){};
        // All ten ids share one SettingClickListener built with this activity, so handling a new
        // row needs its id in this array.
        setOnClickListeners(new int[]{R.id.iv_back, R.id.iv_game_help, R.id.ll_buy_vip, R.id.ll_user_feed_back, R.id.ll_score,
                R.id.ll_share, R.id.ll_about_us, R.id.ll_more_app, R.id.ll_more_internal,R.id.iv_banner_close}, new SettingClickListener(this));
        // Hides the buy-VIP row for pro users and shows it otherwise.
        refreshBuyVipVisibility();
        // The price comes from the remote parameter "money", with "6" as the fallback.
        // refreshVipWayViews reads the same key with "29" as its fallback.
        tvPrice.setText(BFYConfig.getOtherParamsForKey("money", "6") + "元 永久升级VIP会员");

        // Runs after the banner has been loaded. When the stored flag is false (it defaults to
        // true), the banner views are stripped out whatever the load did.
        if (!PreferenceUtil.getBoolean("isShowMoreApp", true)) {
            //广告删除了
            removeBannerViews();
        }
    }

    /**
     * Inner class, so it holds this activity. Glide loads each picture URL into the banner's page
     * ImageView.
     */
    public class MoreAppPicLoader implements ImageLoader<String> {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Static entry point for code that holds only an activity reference.
     */
    public static void reloadMoreAppBanner(SettingActivity activity) {
        activity.loadMoreAppBanner();
    }

    /**
     * Fills the Banner by writing its public fields directly and then repeating its start-up
     * steps: pictures, loader, page count, indicators, start page, adapter and autoplay. Nothing
     * changes when the cached list is null or when no network reports CONNECTED.
     */
    public final void loadMoreAppBanner() {
        if (BFYConfig.getMoreAppPics() == null) {
            return;
        }
        MoreAppPicLoader moreAppPicLoader = new MoreAppPicLoader();
        // connected turns true as soon as any network reports CONNECTED. A null manager or a null
        // array leaves it false.
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (cm != null) {
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();// 获取网络连接信息
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        if (connected) {
            // 设置轮播图图片并初始化指示器
            Banner banner = bannerView;
            List moreAppPics = BFYConfig.getMoreAppPics();
            // Clearing before addAll means a repeated call replaces the URLs instead of adding
            // duplicates.
            banner.imageUrls.clear();
            banner.imageUrls.addAll(moreAppPics);
            banner.imageLoader = moreAppPicLoader;
            banner.count = moreAppPics.size();
            // The offscreen limit equals the picture count, so every page stays built. ViewPager
            // raises any value below 1 to 1.
            int pageLimit = BFYConfig.getMoreAppPics().size();
            ViewPager pager = banner.viewPager;
            if (pager != null) {
                pager.setOffscreenPageLimit(pageLimit);
            }
            // Style is forced to 0. Tracing 0: the switch takes its default, and the check below
            // matches neither style 2 nor style 3, so no indicator is shown or built here.
            banner.bannerStyle = 0;
            int count = banner.count;
            // With zero pictures, the else branch shows the banner's placeholder image instead of
            // pages.
            if (count > 0) {
                int indicatorVisibility;
                // A single picture hides the indicator, because there is nothing to switch
                // between.
                if (count > 1) {
                    indicatorVisibility = View.VISIBLE;
                } else {
                    indicatorVisibility = View.GONE;
                }
                switch (banner.bannerStyle) {
                    case 1:
                    case 6:
                        banner.indicatorLayout.setVisibility(indicatorVisibility);
                        break;
                    case 2:
                        banner.numIndicatorInside.setVisibility(indicatorVisibility);
                        break;
                    case 3:
                        banner.numIndicator.setVisibility(indicatorVisibility);
                        banner.updateIndicator();
                        break;
                    case 4:
                        banner.indicatorLayout.setVisibility(indicatorVisibility);
                        banner.updateIndicator();
                        break;
                    case 5:
                        banner.indicatorInsideLayout.setVisibility(indicatorVisibility);
                        banner.updateIndicator();
                        break;
                    default:
                        break;
                }
                // The placeholder is hidden once real pages exist.
                banner.bannerDefaultImage.setVisibility(View.GONE);
                int style = banner.bannerStyle;
                // Styles 2 and 3 show a "1/count" number. Styles 1, 4, 5 and 6 build one dot
                // ImageView per page.
                if (style != 1 && style != 4 && style != 5 && style != 6) {
                    if (style == 3) {
                        banner.numIndicator.setText("1/" + banner.count);
                    } else if (style == 2) {
                        banner.numIndicatorInside.setText("1/" + banner.count);
                    }
                } else {
                    // Old dots are cleared first, so a reload does not stack a second set.
                    banner.indicatorImages.clear();
                    banner.indicatorLayout.removeAllViews();
                    banner.indicatorInsideLayout.removeAllViews();
                    // Dot 0 gets the selected image and every other dot the unselected one. Styles
                    // 1 and 4 add fixed-size dots to the outer layout, style 5 to the inside
                    // layout, and style 6 adds wrap-content dots.
                    for (int index = 0; index < banner.count; index++) {
                        ImageView indicator = new ImageView(banner.context);
                        indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(banner.indicatorWidth, banner.indicatorHeight);
                        params.rightMargin = params.leftMargin = banner.indicatorMargin;
                        LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        wrapParams.rightMargin = wrapParams.leftMargin = banner.indicatorMargin;
                        indicator.setImageResource(index == 0 ? banner.indicatorSelectedResId : banner.indicatorUnselectedResId);
                        banner.indicatorImages.add(indicator);
                        int currentStyle = banner.bannerStyle;
                        if (currentStyle == 1 || currentStyle == 4) {
                            banner.indicatorLayout.addView(indicator, params);
                        } else if (currentStyle == 5) {
                            banner.indicatorInsideLayout.addView(indicator, params);
                        } else if (currentStyle == 6) {
                            banner.indicatorLayout.addView(indicator, wrapParams);
                        }
                    }
                    int gravity = banner.gravity;
                    // A gravity of -1 keeps the layout's own gravity.
                    if (gravity != -1) {
                        banner.indicatorLayout.setGravity(gravity);
                    }
                }
                // In loop mode the start position sits near 2500 and lines up on a multiple of
                // count. For count 3, 2500 % 3 is 1, so the base is 2499: start 0 gives 2500 and
                // start 2 gives 2502. A startIndex outside 1..count-1 is treated as 0.
                if (banner.isLoop) {
                    int start = banner.startIndex;
                    if (start > 0 && start < banner.count) {
                        banner.currentItem = 2500 - 2500 % banner.count + 1 + start;
                    } else {
                        banner.currentItem = 2500 - 2500 % banner.count + 1;
                    }
                    banner.loopOffset = 1;
                } else {
                    // Without looping, the pager starts directly at startIndex when it is in
                    // range, and at 0 otherwise.
                    int start = banner.startIndex;
                    if (start > 0 && start < banner.count) {
                        banner.currentItem = start;
                    } else {
                        banner.currentItem = 0;
                    }
                    banner.loopOffset = 0;
                }
                // The adapter and the page listener are created only once, so later reloads reuse
                // them and the listener is not added twice.
                if (banner.adapter == null) {
                    banner.adapter = banner.new BannerPagerAdapter();
                    banner.viewPager.addOnPageChangeListener(banner);
                }
                // The adapter is set again on every call, so the pager rebuilds its pages for the
                // new count.
                banner.viewPager.setAdapter(banner.adapter);
                banner.viewPager.setCurrentItem(banner.currentItem);
                // Swiping is allowed only when the banner permits scrolling and there is more than
                // one page.
                if (banner.isScroll && banner.count > 1) {
                    banner.viewPager.setScrollable(true);
                } else {
                    banner.viewPager.setScrollable(false);
                }
                banner.startAutoPlay();
            } else {
                banner.bannerDefaultImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 313) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BFYMethod.openUrl(this, UrlType.UrlTypeFeedBack);
            } else {
                ToastUtils.showShort("该功能需要相机权限");
            }
        }
    }

    /**
     * Builds the VIP offer dialog. Touching outside and pressing back do not close it; only
     * iv_close or the listeners can. It is stored on the activity before show so loadingTimer can
     * pass it along.
     */
    public static void showBuyVipDialog(SettingActivity activity) {
        DialogBuilder buyVipDialog = new DialogBuilder(activity);
        activity.buyVipDialog = buyVipDialog;
        buyVipDialog.contentView(R.layout.dialog_buy_vip);
        buyVipDialog.cancelableOnTouchOutside(false);
        buyVipDialog.cancelableOnBackPressed(false);
        buyVipDialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        buyVipDialog.gravity(Gravity.CENTER);
        buyVipDialog.animDuration(200L);
        buyVipDialog.contentAnim(new BuyVipAnimCallback(activity));
        buyVipDialog.bindData(new BuyVipViewBinder(activity));
        buyVipDialog.onClickToDismiss(null, R.id.iv_close);
        buyVipDialog.onClick(R.id.sure_get_vip_tv, new BuyVipClickListener(activity));
        // The way card and its flag icon share one listener, so tapping either selects that way.
        // The free way is wired the same way on the next line.
        buyVipDialog.onClick(new BuyWayClickListener(activity), R.id.buy_vip_way_cl, R.id.buy_vip_flag_iv);
        buyVipDialog.onClick(new FreeWayClickListener(activity), R.id.free_vip_way_cl, R.id.free_vip_flag_iv);
        // SettingResetListener is told each time the dialog becomes shown or hidden.
        buyVipDialog.onVisibleChangeListener(new SettingResetListener(activity));
        buyVipDialog.show();
    }

    // 记录完成免费VIP任务的次数，并按次数展示对应弹窗或开通VIP
    public static void handleFreeVipTask(SettingActivity activity) {
        // The counter is incremented and saved before branching, so it survives restarts. A value
        // of 1 opens the first-task dialog, 2 opens the second-task dialog and starts its timer,
        // and 3 or more grants the free VIP.
        int taskNum = PreferenceUtil.getInt("freeVipTaskNum", 0) + 1;
        PreferenceUtil.put("freeVipTaskNum", taskNum);
        if (taskNum == 1) {
            EventLogger.onEvent(activity, "028_.1.2.0_ad12");
            DialogBuilder dialog = new DialogBuilder(activity);
            activity.firstTaskDialog = dialog;
            dialog.contentView(R.layout.dialog_finish_first_task);
            dialog.cancelableOnTouchOutside(false);
            dialog.cancelableOnBackPressed(false);
            dialog.backgroundColor(activity.getResources().getColor(R.color.dialog_bg));
            dialog.gravity(Gravity.CENTER);
            dialog.animDuration(1000L);
            dialog.contentAnim(new FirstTaskAnimCallback(activity));
            dialog.onClickToDismiss(R.id.close_iv, new FirstTaskCancelClickListener(activity));
            // The whole card and the OK text both start the reward video.
            dialog.onClick(new RewardVideoClickListener(activity), R.id.cl_outer, R.id.ok_tv);
            dialog.show();
        } else if (taskNum == 2) {
            EventLogger.onEvent(activity, "031_.1.2.0_ad15");
            DialogBuilder dialog = new DialogBuilder(activity);
            activity.secondTaskDialog = dialog;
            dialog.contentView(R.layout.dialog_finish_second_task);
            dialog.cancelableOnTouchOutside(false);
            dialog.cancelableOnBackPressed(false);
            dialog.backgroundColor(activity.getResources().getColor(R.color.dialog_bg));
            dialog.gravity(Gravity.CENTER);
            dialog.animDuration(1000L);
            dialog.contentAnim(new SecondTaskAnimCallback(activity));
            dialog.bindData(new SecondTaskViewBinder(activity));
            dialog.onClickToDismiss(R.id.close_iv, new SecondTaskCancelClickListener(activity));
            dialog.onClick(new SecondTaskRewardClickListener(activity), R.id.cl_outer, R.id.ok_tv);
            dialog.show();
            // Started after show, so the countdown label is already on screen. When it ends, the
            // video opens with secondTaskDialog.
            activity.secondTaskTimer.start();
        } else if (taskNum >= 3) {
            EventLogger.onEvent(activity, "034_.1.2.0_ad18");
            // The end time is now plus seven days; Calendar rolls over months and years as needed.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, 7);
            Date endTime = calendar.getTime();
            // Formatting as yyyy/MM/dd/HH/mm/ss and dropping the slashes gives a 14-digit long:
            // four year digits, then two each for month, day, hour, minute and second. Numbers in
            // this form sort in time order.
            PreferenceUtil.put("freeVipEndTime",
                    Long.parseLong(new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss", Locale.getDefault()).format(endTime)
                            .replace("/", "")));
            PreferenceUtil.put("isFreeVip", true);
            // Refreshes the buy-VIP row's visibility after the free-VIP flags are stored.
            activity.refreshBuyVipVisibility();
            activity.cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            activity.cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            // Both delays count from now on the calling thread's Looper, so the smash runs at 1.5
            // s and the hide follows one second later, at 2.5 s.
            new Handler().postDelayed(new SettingTipsSmashRunnable(activity), 1500L);
            new Handler().postDelayed(new SettingTipsHideRunnable(activity), 2500L);
        }
    }

    /**
     * Same modal setup as the task dialogs. The timer starts right after show, so the video opens
     * by itself 5.5 s later unless the user acts first.
     */
    public static void showDontGiveUpDialog(SettingActivity activity) {
        DialogBuilder dialog = new DialogBuilder(activity);
        activity.dontGiveUpDialog = dialog;
        dialog.contentView(R.layout.dialog_dont_give_up);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(activity.getResources().getColor(R.color.dialog_bg));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(1000L);
        dialog.contentAnim(new DontGiveUpAnimCallback(activity));
        dialog.bindData(new DontGiveUpViewBinder(activity));
        dialog.onClick(new DontGiveUpRewardClickListener(activity), R.id.cl_outer, R.id.ok_tv);
        dialog.onClickToDismiss(R.id.close_iv, new DontGiveUpCancelClickListener(activity));
        dialog.show();
        activity.dontGiveUpTimer.start();
    }

    /**
     * Stores isPro as true before the dialog appears, so the VIP state is saved even if the dialog
     * never finishes. Tapping rl_ok dismisses it and runs CloseActivityClickListener.
     */
    public static void showBecameVipDialog(SettingActivity activity) {
        PreferenceUtil.put("isPro", true);
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.contentView(R.layout.dialog_became_vip);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(200L);
        dialog.contentAnim(new BecameVipAnimCallback(activity));
        dialog.onClickToDismiss(R.id.rl_ok, new CloseActivityClickListener(activity));
        dialog.show();
    }

    /**
     * The two background images swap between the cards, so the selected card always gets
     * buy_vip_way_bg and a selected check. The free way's button reads zero yuan, and the paid
     * way's button shows the "money" parameter, with "29" as the fallback.
     */
    public static void refreshVipWayViews(SettingActivity activity) {
        if (activity.isFirstWaySelected) {
            activity.freeWayCheck.setImageResource(R.mipmap.ic_get_vip_way_selected);
            activity.freeWayBg.setImageResource(R.mipmap.buy_vip_way_bg);
            activity.buyWayBg.setImageResource(R.mipmap.free_vip_way_bg);
            activity.buyWayCheck.setImageResource(R.mipmap.ic_get_vip_way_unselected);
            activity.payButtonText.setText("0元立即开通");
        } else {
            activity.freeWayCheck.setImageResource(R.mipmap.ic_get_vip_way_unselected);
            activity.freeWayBg.setImageResource(R.mipmap.free_vip_way_bg);
            activity.buyWayBg.setImageResource(R.mipmap.buy_vip_way_bg);
            activity.buyWayCheck.setImageResource(R.mipmap.ic_get_vip_way_selected);
            activity.payButtonText.setText(BFYConfig.getOtherParamsForKey("money", "29") + "元立即开通");
        }
    }

    /**
     * Shows a non-cancelable spinner, logs the ad event, and asks the ad library for a reward
     * video using the "adJson" parameter (empty by default). The outcome goes to
     * SettingRewardVideoCallback together with vipDialog.
     */
    public static void showRewardVideoAd(SettingActivity settingActivity, DialogBuilder vipDialog) {
        final DialogBuilder dialog = new DialogBuilder(settingActivity);
        dialog.contentView(R.layout.dialog_loading);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(settingActivity.getResources().getColor(R.color.bg_90000));
        // Turns 0 to 360 degrees about the view's centre, once per second at constant speed,
        // repeating without end.
        dialog.bindData(builder -> {
            ImageView rotateHead = builder.getView(R.id.ivLoading);
            RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            rotateHead.startAnimation(animation);
        });
        // Stored before show, so dismissLoading can close this dialog from the ad callback.
        settingActivity.loadingDialog = dialog;
        dialog.show();
        String adData = BFYConfig.getOtherParamsForKey("adJson", "");
        EventLogger.onEvent(settingActivity,"024_.1.2.0_ad8");
        BFYAdMethod.showRewardVideoAd(settingActivity, true, BFYConfig.getAdServer(), adData, new SettingRewardVideoCallback(settingActivity, vipDialog));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceUtil.getInt("localPrivacyPolicy", 0) < Integer.parseInt(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            mRedPointView.setVisibility(View.VISIBLE);
        } else {
            mRedPointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
        if (dontGiveUpTimer != null) {
            dontGiveUpCountdownText = null;
            dontGiveUpTimer.cancel();
            dontGiveUpTimer = null;
        }
        if (secondTaskTimer != null) {
            secondTaskCountdownText = null;
            secondTaskTimer.cancel();
            secondTaskTimer = null;
        }
    }

    public final void refreshBuyVipVisibility() {
        // Pro users lose the buy-VIP row; everyone else sees it.
        boolean isPro = UserStatus.isProUser();
        llBuyVip.setVisibility(isPro ? View.GONE : View.VISIBLE);
    }
    public int adErrorCount = 0;
    /**
     * 隐藏banner广告
     */
    public final void removeBannerViews() {
        ll_MoreApps.removeView(bannerView);
        ll_MoreApps.setBackgroundColor(Color.TRANSPARENT);
        /**
         * 设置背景与不包含轮播图背景一致
         */
        mMoreAppsInternal.setBackgroundResource(R.mipmap.ic_setting_bg);
        /**
         * 缩小包含的布局，不用轮播图但是也占位置
         */
        ViewGroup.LayoutParams layoutParams = mMoreAppsInternal.getLayoutParams();
        // Converts 53 dp to pixels with rounding. At density 3.0 this gives 159 + 0.5, cut to 159;
        // at 2.75 it gives 145.75 + 0.5, cut to 146.
        float density = Resources.getSystem().getDisplayMetrics().density;
        layoutParams.height = (int) ((53.0f * density) + 0.5f);
        mMoreAppsInternal.setLayoutParams(layoutParams);
        /**
         * 删除关闭按钮
         */
        mClBannerOuter.removeView(mBannerAdClose);
        // The ad flag is removed together with the close button, since neither has a banner left
        // to sit on.
        mClBannerOuter.removeView(mBannerAdFlag);
    }
    public boolean isRewardVideoShown = false;
    /**
     * Static wrapper so outside code can strip the banner with only an activity reference.
     */
    public static void hideMoreAppBanner(SettingActivity activity) {
        activity.removeBannerViews();
    }

    /**
     * Checks for null and for showing, so it can be called before any ad was requested or called
     * twice.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShow()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Spins the ivLoading view about its centre once every 1.5 s and sets tvContent to the
     * video-ad tip. The dialog layout must contain both ids.
     */
    public static void setupLoadingDialog(DialogBuilder builder) {
        ImageView rotateHead = builder.getView(R.id.ivLoading);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateHead.startAnimation(rotateAnimation);
        ((TextView) builder.getView(R.id.tvContent)).setText(R.string.video_ad_tip);
    }

    public static void startTranslationAnimation(SettingActivity activity, View view, int delay, int duration, float first, float middle, float end) {
        ArrayList<Animator> animators = new ArrayList<>();
        // Moves translationY through first, middle and end over duration ms. With infinite repeats
        // in RESTART mode, each cycle jumps back to first instead of reversing; for example, 0,
        // -20, 0 gives a repeating bob.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", first, middle, end);
        translationAnimator.setDuration(duration);
        translationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        translationAnimator.start();
        animators.add(translationAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // The set waits delay ms before running the animator it holds.
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }
}
