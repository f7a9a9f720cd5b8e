/*
 * Game setup screen where the player count, undercover count, blank-card switch and custom words
 * are chosen and then passed to GameActivity as intent extras. initView restores either the last
 * choice or, on a restart, the setup of the game just played. It then attaches listener objects
 * that are given this activity and work through its public fields and methods. Each value is kept
 * under two sets of preference keys: the plain keys written by saveOptions, and the last* keys
 * written only when a game starts. onResume may show an interstitial ad, and a start can go
 * through a reward video via showRewardAd before startGame runs.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;
import com.bfy.adlibrary.BFYAdMethod;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

import app.dialog.RewardAdHelper;
import app.dialog.UserStatus;
import app.game.listener.EmptyClickListener;
import app.game.listener.GameOptionsClickListener;
import app.game.listener.CustomIdiomDialogAnimator;
import app.game.listener.GameOptionsInterstitialCallback;
import app.game.listener.GameOptionsRewardCallback;
import app.game.listener.GameOptionsViewInitializer;
import app.game.listener.NoIdCheckedListener;
import app.game.listener.OptionsConfirmClickListener;
import app.game.listener.UndercoverCountSaveListener;
import app.game.listener.PlayerMinToastListener;
import app.game.listener.PlayerMaxToastListener;
import app.game.listener.UndercoverCapListener;
import app.game.listener.UndercoverLimitToastListener;
import app.game.listener.UndercoverMinToastListener;
import butterknife.BindView;
import per.goweii.anylayer.DialogBuilder;

/**
 * 游戏设置：玩家人数、卧底人数、白板开关和自定义词语，然后开始游戏。
 */
public class GameOptionsActivity extends BaseActivity {
    @BindView(R.id.ide_player)
    public IncreaseDecreaseEdt playerEdt;
    @BindView(R.id.ide_undercover)
    public IncreaseDecreaseEdt undercoverEdt;
    @BindView(R.id.tv_show_is_noid)
    public TextView tvShowIsNoid;
    @BindView(R.id.sw_noid)
    public Switch swNoId;
    @BindView(R.id.tv_custom_state)
    public TextView tvCustomState;

    public boolean isOpenNoId = false; //是否开启白板
    public boolean isUseCustomIdiom = false; //是否使用自定义词语
    public String customNormalIdiom = ""; //自定义平民词语
    public String customCoverIdiom = ""; //自定义卧底词语
    public EditText customNormalEdt;
    public EditText customCoverEdt;
    public boolean isShowInsert = false; //返回时是否展示插屏广告

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_options;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // "Play again" brings back the setup of the game just played; otherwise the last choice.
        boolean isRestart = intent.getBooleanExtra("isRestart", false);
        // Decides whether onResume tries the interstitial; only this extra sets it to true here.
        isShowInsert = intent.getBooleanExtra("isShowInsert", false);
        // Read before the listeners below save over them; 0 means nothing saved.
        int savedPlayer = PreferenceUtil.getInt(isRestart ? "lastPlayerNumber" : "playerNumber", 0);
        int savedUndercover = PreferenceUtil.getInt(isRestart ? "lastUndercoverNumber" : "undercoverNumber", 0);
        boolean savedNoId = PreferenceUtil.getBoolean(isRestart ? "lastOpenNoId" : "isOpenNoId", false);

        // The player count sets the undercover cap; an undercover change only saves.
        playerEdt.setOnNumberChangeListener(new UndercoverCapListener(this));
        playerEdt.setOnNumberOverMaxListener(new PlayerMaxToastListener(this));
        playerEdt.setOnNumberOverMinListener(new PlayerMinToastListener(this));
        undercoverEdt.setOnNumberChangeListener(new UndercoverCountSaveListener(this));
        undercoverEdt.setOnNumberOverMaxListener(new UndercoverLimitToastListener(this));
        undercoverEdt.setOnNumberOverMinListener(new UndercoverMinToastListener(this));
        // The number is applied after the change listener is attached and before the undercover
        // count is restored, so the undercover cap can follow it. With nothing saved, the widget's
        // own number is set again.
        playerEdt.setCurrentNumber(savedPlayer != 0 ? savedPlayer : playerEdt.getCurrentNumber());
        // Zero means nothing was saved, so the undercover widget keeps its default. On a first
        // launch both reads return 0.
        if (savedUndercover != 0) {
            undercoverEdt.setCurrentNumber(savedUndercover);
        }
        // The listener is attached first so the restored state passes through NoIdCheckedListener.
        // A switch only reports real changes, so restoring false onto an unchecked switch fires
        // nothing, and isOpenNoId keeps its initial false.
        swNoId.setOnCheckedChangeListener(new NoIdCheckedListener(this));
        swNoId.setChecked(savedNoId);
        // isUseCustomIdiom is false whenever the screen opens, so the row first shows the not-set
        // label.
        refreshCustomIdiomState();

        // One listener object handles the back button, the custom words row and the start button.
        setOnClickListeners(new int[]{R.id.iv_back, R.id.rl_custom, R.id.rl_start_gaming}, new GameOptionsClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // GameOptionsInterstitialCallback clears isShowInsert, so it shows once per arrival.
        if (isShowInsert && !UserStatus.isProUser() && BFYMethod.isShowAdState()) {
            // Pro users and a disabled ad state skip the interstitial. It is given the same remote
            // ad configuration string that the splash screen uses.
            BFYAdMethod.showInterstitialAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), true, new GameOptionsInterstitialCallback(this));
        }
    }

    public void refreshCustomIdiomState() {
        tvCustomState.setText(isUseCustomIdiom ? "已开启 ＞" : "未设置 ＞");
    }

    /**
     * Opens the game; isWatchVideo tells it the start was paid for with a reward video.
     */
    public void startGame(boolean isWatchVideo) {
        // The plain keys are written first, then the last* keys that a restart reads, so both sets
        // hold this setup.
        saveOptions(this);
        PreferenceUtil.put("lastPlayerNumber", playerEdt.getCurrentNumber());
        PreferenceUtil.put("lastUndercoverNumber", undercoverEdt.getCurrentNumber());
        PreferenceUtil.put("lastOpenNoId", isOpenNoId);
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("isWatchVideo", isWatchVideo);
        intent.putExtra("isUseCustomIdiom", isUseCustomIdiom);
        intent.putExtra("isOpenNoId", isOpenNoId);
        intent.putExtra("playerNumber", playerEdt.getCurrentNumber());
        intent.putExtra("undercoverNumber", undercoverEdt.getCurrentNumber());
        // The custom words are added only when they are enabled; otherwise these extras are
        // absent, not empty.
        if (isUseCustomIdiom) {
            intent.putExtra("customNormalIdiom", customNormalIdiom);
            intent.putExtra("customCoverIdiom", customCoverIdiom);
        }
        startActivity(intent);
        // The options screen is finished once the game activity has been started.
        finish();
    }

    public void showRewardAd() {
        RewardAdHelper.showRewardAd(this, new GameOptionsRewardCallback(this));
    }

    /**
     * Writes the plain keys that initView reads when the screen is not opened as a restart.
     */
    public static void saveOptions(GameOptionsActivity activity) {
        PreferenceUtil.put("playerNumber", activity.playerEdt.getCurrentNumber());
        PreferenceUtil.put("undercoverNumber", activity.undercoverEdt.getCurrentNumber());
        PreferenceUtil.put("isOpenNoId", activity.isOpenNoId);
    }

    /**
     * Builds the custom words dialog. A tap outside does not close it but back does, and the close
     * button dismisses it and runs EmptyClickListener.
     */
    public static void showCustomIdiomDialog(GameOptionsActivity activity) {
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.contentView(R.layout.dialog_custom_idiom);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(true);
        dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_90));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(200L);
        dialog.contentAnim(new CustomIdiomDialogAnimator(activity));
        dialog.bindData(new GameOptionsViewInitializer(activity));
        // OptionsConfirmClickListener dismisses only when the words are accepted.
        dialog.onClick(R.id.rl_confirm, new OptionsConfirmClickListener(activity));
        dialog.onClickToDismiss(R.id.iv_close, new EmptyClickListener(activity));
        dialog.show();
    }

    /**
     * The rotating loading tip that RewardAdHelper shows while the reward video loads.
     */
    public static void openRotateTip(GameOptionsActivity activity) {
        // Forwards straight to showRewardAd, which hands RewardAdHelper a
        // GameOptionsRewardCallback.
        activity.showRewardAd();
    }

    /**
     * Static entry for callbacks; it passes the reward flag on to startGame unchanged.
     */
    public static void startGameAfterAd(GameOptionsActivity activity, boolean isWatchVideo) {
        activity.startGame(isWatchVideo);
    }
}
