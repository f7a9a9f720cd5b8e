/*
 * Shows a penalty screen for the players in the failed-player list. It offers two horizontal,
 * page-snapping card lists, one of shuffled questions and one of shuffled actions, with two tabs
 * to switch between them and arrow buttons that step through the cards and wrap at both ends.
 * initView reads the failed players from the launching intent, shuffles both text lists into
 * GameBean lists, wires adapters and listeners, and shows the first failed player's picture and
 * number. selectedTab decides which list the arrows move and which one updateTabState shows, while
 * failCount against currentIndex decides which bottom controls updateButtonState shows. The back
 * key opens a dialog that either returns home with game preferences reset or restarts through
 * GameOptionsActivity.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.fadai.particlesmasher.ParticleSmasher;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.belnonix.party.app.bean.GameBean;
import com.belnonix.party.app.bean.PlayerBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.game.PunishAdapter;
import app.game.listener.PunishClickListener;
import app.game.listener.PunishTipsHideRunnable;
import app.game.listener.PunishTipsShowRunnable;

import app.util.EventLogger;

import per.goweii.anylayer.AnimationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * The activity is itself the click listener for the two arrows and the two tabs; the four bottom
 * buttons are routed to a separate PunishClickListener in initView.
 */
public class PunishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView with this activity and kept here for other code to use.
     */
    public ParticleSmasher particleSmasher;

    @BindView(R.id.rv_punish)
    public RecyclerView rvPunish;

    @BindView(R.id.rv_punish_true_word)
    public RecyclerView rvPunishTrueWord;

    @BindView(R.id.rl_tips)
    public RelativeLayout rl_tips;

    @BindView(R.id.iv_tips)
    public ImageView iv_tips;

    /**
     * Adapter over adventureList for rvPunish; both adapters are built once in initView and never
     * swapped.
     */
    public PunishAdapter adventureAdapter;

    public PunishAdapter trueWordAdapter;

    @BindView(R.id.iv_go_left)
    public ImageView ivGoLeft;

    @BindView(R.id.iv_go_right)
    public ImageView ivGoRight;

    /**
     * Set to the same list object as adventureGames, so the arrow wrap limits read its size and
     * the adapter shows its items.
     */
    public List<GameBean> adventureList;

    public List<GameBean> adventureGames;

    /**
     * Shuffled question cards shown in rvPunishTrueWord; its size gives the wrap limit when
     * selectedTab is 1.
     */
    public List<GameBean> trueWordGames;

    @BindView(R.id.civ_punish_head)
    public CircleImageView civPunishHead;

    @BindView(R.id.tv_punish_number_show)
    public TextView tvPunishNumber;

    @BindView(R.id.rl_last_cover_menu)
    public RelativeLayout rlLastCoverMenu;

    @BindView(R.id.rl_punish_next)
    public RelativeLayout rlPunishNext;

    @BindView(R.id.rl_finish)
    public TextView rlFinish;

    @BindView(R.id.rl_back_home)
    public RelativeLayout rlBackHome;

    @BindView(R.id.rl_against)
    public RelativeLayout rlAgainst;

    @BindView(R.id.tv_adventure)
    public TextView tvAdventure;

    @BindView(R.id.tv_true_word)
    public TextView tvTrueWord;

    @BindView(R.id.cl_select_punish_adventure)
    public ConstraintLayout clSelectPunishAdventure;

    @BindView(R.id.cl_select_punish_true_word)
    public ConstraintLayout clSelectPunishTrueWord;

    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;

    /**
     * Each RecyclerView has its own horizontal manager, and onClick picks one by selectedTab to
     * find the visible positions.
     */
    public LinearLayoutManager adventureLayoutManager;

    public LinearLayoutManager trueWordLayoutManager;

    /**
     * Number of failed players, taken from the intent list size; updateButtonState compares it
     * with currentIndex.
     */
    public int failCount;

    /**
     * When true, initView shows the tips overlay and posts the timed show and hide runnables.
     */
    public boolean isWatchVideo = false;
    public List<PlayerBean> failPlayerList = new ArrayList<>();

    /**
     * 当前展示序号
     */
    public int currentIndex = 1;

    /**
     * Shared generator for both draw-and-remove shuffles in initView.
     */
    public Random random = new Random();

    /**
     * 0 selects the action list (rvPunish); any other value selects the question list, because
     * both onClick and updateTabState test only for 0.
     */
    public int selectedTab = 0;

    /**
     * Source texts for the question cards, wrapped in a mutable ArrayList because initView removes
     * every entry while shuffling.
     */
    public List<String> trueWordTexts = new ArrayList<>(Arrays.asList(
            "说说你做过最糗的事什么？",
            "大学一共挂过几门课？",
            "最奢侈的一次消费是什么？",
            "此刻你最喜欢的人是谁？",
            "今天拉屎没有？",
            "介意好朋友是同性恋吗？",
            "被人冤枉时，怎么办？",
            "你现在的存款是多少？",
            "有住院经历吗？",
            "你的初恋是几岁？",
            "你的初恋对象是谁？",
            "你的初吻是多少岁呢？",
            "你有多少任男/女朋友呢？",
            "最喜欢的食物是什么？",
            "你的三围是多少？",
            "你希望未来有几个孩子？",
            "你作弊使用过哪些手段？",
            "和男女朋友进行到哪一步？",
            "你觉得自己长的如何？",
            "最喜欢的颜色？",
            "谈过几次恋爱？",
            "目前最大的愿望？",
            "做过最丢脸的事情？",
            "觉得失去什么最可怕？",
            "你吻过多少个女生/男生？",
            "会一直怀念初恋吗？",
            "你认为真爱是什么样子的？",
            "上厕所后洗手么？",
            "你和多少人接吻过？",
            "你的小癖好是什么？",
            "一般如何向喜欢的人表白？",
            "你的梦中情人是谁？",
            "你难过的时候会做什么？",
            "如果有来生，你选择当？",
            "对自己那个部位最不满意？",
            "在场你有喜欢的人吗？",
            "你在感情上劈过腿没有？",
            "你眼中的他是什么样的人？",
            "你最多同时和几个人恋爱？",
            "你对另一半的要求有哪些？",
            "你有什么小癖好？",
            "最想感谢的人是谁？",
            "你相信一见钟情么？",
            "你通常用那只指头挖鼻子？",
            "你最喜欢的电影是什么？",
            "朋友和男/女朋友哪个重要？",
            "你特别在意你男/女朋友什么？",
            "你会在意身高问题吗？",
            "有没有自己偷偷看过大片？",
            "你暗恋过多少个人？",
            "你最想要的5样东西？",
            "你选男/女朋友首先看重什么？",
            "讲述未来5年的事业规划？",
            "你理想中的婚礼是怎么样的？",
            "哭得最伤心的是哪次？",
            "说出你做过最恶心的事？",
            "你认为在座谁最性感？",
            "你最关心的异性是谁？",
            "你喜欢你的对象粘着你吗？",
            "在你心中谁最可信？",
            "怎样看待倒追自己的女生？",
            "让你最感动的事是什么？",
            "小电影网址怎么来的？",
            "你最喜欢吃什么？",
            "自己最丢人的事？",
            "你最喜欢的小说是什么？",
            "喜欢看什么动画片？",
            "最喜欢的零食？",
            "在座你最想打的人是谁？",
            "你想拥有哪种超能力？",
            "你希望你现在是多少岁？",
            "你最怕的事情是什么？",
            "你理想中的工作是什么？",
            "你最喜欢的歌曲是哪首？",
            "有考虑过结婚吗？",
            "旅行过的地方，最爱哪里？",
            "你喜欢裸睡么？",
            "你最钟爱的电影是哪一部？",
            "你小时候的绰号是什么？",
            "觉得单身好吗？",
            "你最喜欢什么样的男生？",
            "你最喜欢的季节是什么？",
            "打算什么时候结婚？",
            "情人节最想收到什么礼物？",
            "年你最后悔的一件事是什么？",
            "现在想被有钱人包养么？",
            "你觉得活着的意义是什么？",
            "自己最宝贵的财富是什么？",
            "你和在场的谁吵架会最伤心？",
            "你们家里谁掌管钱财？",
            "描述一次最差的约会？",
            "最想实现的三个愿望是什么？",
            "最喜欢哪部电影？",
            "什么是你最好的才能？",
            "你有没有钟意的人？是谁？",
            "最喜欢在座哪位异性？",
            "你有恨过谁吗？",
            "怎么对付小人？",
            "上次哭是什么时候？",
            "让你感动的事情是什么？",
            "你觉得自己放的屁臭不臭？",
            "最长一次连续睡着了多久？",
            "你现在最想放弃的是什么？",
            "心情不好的时候做什么？",
            "最想忘记的事情是什么？",
            "异性知己有几个？",
            "你最喜欢的电影是哪一部？",
            "今天晚上要做什么？",
            "你会考虑裸婚么？",
            "瘦十斤和高十厘米选哪个？"));

    /**
     * Source texts for the action cards, also emptied by the shuffle in initView; repeated texts
     * are kept and each becomes its own card.
     */
    public List<String> adventureTexts = new ArrayList<>(Arrays.asList(
            "蹲凳子上上做便秘状10秒钟",
            "右手跨过后脑勺从左边摸右眼",
            "说一句绕口令",
            "请展示自己最性感的动作和最妩媚的动作",
            "背一位异性绕场一周",
            "唱青藏高原最后一句",
            "做一个大家都满意的鬼脸",
            "抱一位异性直到下一轮真心话大冒险结束",
            "像一位异性表白3分钟",
            "与一位异性十指相扣，对视10秒",
            "跳草裙舞、脱衣舞",
            "吃下每个人为你夹得菜",
            "深情的吻墙10s",
            "模仿古代特殊职业女子拉客",
            "模仿脑白金广告，边唱边跳",
            "出门大喊“卖拖鞋啦～2块一双，买一送3”",
            "抓着铁门喊“放我出去！”",
            "对陌生人美眉挤眉弄眼",
            "原地转十圈然后靠一个人身上", "走猫步",
            "大喊“燃烧吧，小宇宙～”",
            "躺在床上摆pose说 饭在锅里，我在床上",
            "指定给手机联系人中某个打电话，问：今天你吃药了吗？",
            "随便抓个人说，我怀了你的孩子",
            "抱着正对面人的大腿唱情歌",
            "选一个男生，锤他胸口，并说“你好厌恶哦”",
            "学超级名模走秀绕场一周",
            "想办法让指定的一名异性开心起来",
            "用手纸当围巾围脖子上，并坚持到下轮结束",
            "用其他人手机给男女朋友打个电话，让对方猜自我是谁",
            "打着伞到一位陌生人面前盯着他说一声“我是蘑菇”",
            "给最近的人擦嘴巴",
            "打开抖音模仿推荐的第一个人",
            "打电话异性说“我知道你跟ta的事了”然后挂断",
            "学动物叫（指定一个动物如：骆驼，蛇等）",
            "模仿追星族，找指定的一人索要签名",
            "对最靠近自我的异性唱首歌",
            "找一个异性，让她他把腿放你肩膀上，给对方揉腿",
            "对异性服务员说“请给我你的微笑我要打包",
            "站在厕所门口对进去的人说“欢迎光临”",
            "舔下嘴唇跟正对面的玩家说“你看起来真可口”",
            "男生做十五下俯卧撑，女生原地跳十次",
            "对手机里第N个号码发条“我爱你”的信息",
            "和左边的第一名异性换穿衣服",
            "表演大猩猩捶胸呐喊",
            "站在厕所门口对出去的人说“好吃再来啊~”",
            "给最近的人擦鞋",
            "对着在场一名女生唱《世上仅有妈妈好》",
            "先大笑五秒，再大哭五秒",
            "走到对面的包房坐下然后猛然站起，走回来",
            "大喊“我好寂寞啊”",
            "找个陌生人很激动地说“我没能奔小康拖你们的后腿了”",
            "在厕所里唱歌，让大家都能听到唱的是什么",
            "站起来，大喊“我是超人，我要回家了！”",
            "男生摸自我胸说“唉太小了”",
            "对着门外喊“打雷了，下雨收衣服啊”",
            "大喊三声“我卖身不卖艺啊”",
            "把纸巾塞到鼻孔一轮",
            "闻你右边的人腋下，然后说“味道不错啊”",
            "做抠鼻孔的动作，并照相",
            "用笔在和头上画一个乌龟。直到游戏结束",
            "与在座每个人深情拥抱一下",
            "随便抓个人说，我怀了你的孩子",
            "与左边的同学一起唱狐狸叫",
            "模仿新闻联播开头，播报自己糗事",
            "去问一个左近不认识的异性喜不喜欢自己",
            "用舌头舔肘部", "和一个异性摩擦鼻子",
            "在厕所门口大喊，里面的人听着我叫xxx",
            "找个异性对喝交杯酒",
            "找个异性对喂花生米",
            "找个异性对喂一口菜",
            "找个陌生人要微信号",
            "念“安思竹安思竹，安思之竹安思之纯竹”",
            "一个单膝下跪，另一个亲吻其额头",
            "表演节目：唱“两只老虎”",
            "一个人用嘴叼住一张牌，另一个人用嘴叼过去",
            "一人仰躺在地上，另一人撑在上面，做五下俯卧撑",
            "到隔壁包间唱一首歌",
            "为右边的第一个男生脱衣服",
            "大喊“我是人见人爱、花见花开的小萝莉”",
            "学月野兔做动作并对一个人说“我要代表月亮消灭你”",
            "用其它人手机给自己对象打电话，让对方猜自己是谁",
            "和右边第一位异性关在厕所里一轮游戏",
            "对最靠近自我的异性唱首歌",
            "抱起右手边的人，坚持五秒",
            "十指相扣，深情对视，朗诵骆宾王的《鹅》",
            "一人将另外一人壁咚在角落，深情对视十秒",
            "在朋友圈发一张自己的丑照",
            "在朋友圈发“我是猪”",
            "表演洗澡，并唱洗刷刷",
            "找在场的一位异性情歌对唱",
            "用屁股在墙上写“哈哈”",
            "学公鸡叫十声",
            "用瓶子敲自己的头，并敲出旋律",
            "扮演猪八戒", "亲同性的脖子",
            "给一个异性揉腿",
            "打电话给任意异性表白",
            "一人先用嘴吸住一纸牌，另一人用嘴从另一面将纸牌吸住移走"));

    /**
     * Builds and shows a modal dialog that back-press and touches outside cannot dismiss, so the
     * user has to pick close, home or restart.
     */
    public final void showFinishDialog() {
        EventLogger.onEvent(this, "020_.1.0.0_function7");
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.contentView(R.layout.dialog_select_finish_ways);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(getResources().getColor(R.color.color_000000_90));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(200L);
        // Pop-in and pop-out animations, each running for the 200 ms animDuration set above.
        dialog.contentAnim(new DialogCallbacks.Anim() {
            @Override
            public Animator inAnim(View root) {
                return AnimationHelper.popupInAnim(root);
            }

            @Override
            public Animator outAnim(View root) {
                return AnimationHelper.popupOutAnim(root);
            }
        });
        //关闭按钮
        dialog.onClickToDismiss(null, R.id.iv_close);
        //回到主页
        dialog.onClickToDismiss(R.id.rl_select_home, new DialogCallbacks.OnDialogClickListener() {
            @Override
            public void onClick(DialogBuilder layer, View view) {
                EventLogger.onEvent(PunishActivity.this, "021_.1.0.0_function8");
                // The activity is finished first and the preferences are written afterwards; the
                // puts still run in this same callback, so the order does not stop the reset.
                PunishActivity.this.finish();
                // Clears the stored player count, the other stored count, and the flags kept for
                // the last game setup, so the next game starts from defaults.
                PreferenceUtil.put("playerNumber", 0);
                PreferenceUtil.put("undercoverNumber", 0);
                PreferenceUtil.put("isOpenNoId", false);
                PreferenceUtil.put("isShowInsert", true);
                PreferenceUtil.put("lastPlayerNumber", 0);
                PreferenceUtil.put("lastUndercoverNumber", 0);
                PreferenceUtil.put("lastOpenNoId", false);
            }
        });
        //再来一场
        dialog.onClickToDismiss(R.id.rl_select_against, new DialogCallbacks.OnDialogClickListener() {
            @Override
            public void onClick(DialogBuilder layer, View view) {
                EventLogger.onEvent(PunishActivity.this, "022_.1.0.0_function9");
                // Starts game options in restart mode with isShowInsert set, then finishes this
                // screen so it does not stay on the back stack.
                Intent intent = new Intent(PunishActivity.this, GameOptionsActivity.class);
                intent.putExtra("isRestart", true);
                intent.putExtra("isShowInsert", true);
                startActivity(intent);
                PunishActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_punish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Full screen with the screen kept on, so the cards stay readable during play without the
        // device sleeping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        particleSmasher = new ParticleSmasher(this);
        final Intent intent = getIntent();
        isWatchVideo = intent.getBooleanExtra("isWatchVideo", false);
        // The launching intent must carry a failed-player list with at least one entry, because
        // size() and get(0) are read below without checks.
        failPlayerList = intent.getParcelableArrayListExtra("failPlayerList");
        failCount = failPlayerList.size();

        // Over the first 2.5 s after opening, the runnables get the activity at 1500 ms and at
        // 2500 ms, the show runnable always before the hide runnable.
        if (isWatchVideo) {
            cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            cl_show_ad_over_tips.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new PunishTipsShowRunnable(this), 1500);
            new Handler().postDelayed(new PunishTipsHideRunnable(this), 2500);
        } else {
            cl_show_ad_over_tips.setVisibility(View.GONE);
        }

        // Shuffle the texts by drawing them out at random
        List<GameBean> shuffledAdventures = new ArrayList<>();
        // The count is fixed before the loop because each pass removes one entry, and the bound
        // must be the current size. For example, with 3 texts the bounds are 3, 2, 1, and the list
        // ends empty.
        int adventureCount = adventureTexts.size();
        for (int i = 0; i < adventureCount; i++) {
            int randomIndex = random.nextInt(adventureTexts.size());
            shuffledAdventures.add(new GameBean(1, adventureTexts.get(randomIndex)));
            adventureTexts.remove(randomIndex);
        }
        // After these loops both source lists are empty, so running the shuffle again on this
        // instance would produce empty card lists.
        adventureGames = shuffledAdventures;

        List<GameBean> shuffledTrueWords = new ArrayList<>();
        int trueWordCount = trueWordTexts.size();
        for (int i = 0; i < trueWordCount; i++) {
            // Draw-and-remove shuffle: it empties trueWordTexts, and the bound comes
            // from the current size, so each index stays in range as the list shrinks.
            int randomIndex = random.nextInt(trueWordTexts.size());
            shuffledTrueWords.add(new GameBean(1, trueWordTexts.get(randomIndex)));
            trueWordTexts.remove(randomIndex);
        }
        // Same draw-and-remove shuffle, giving each question exactly one card in random order.
        trueWordGames = shuffledTrueWords;

        adventureList = adventureGames;

        adventureLayoutManager = new LinearLayoutManager(this);
        trueWordLayoutManager = new LinearLayoutManager(this);


        //设置横向布局
        adventureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trueWordLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        //设置布局管理器
        rvPunish.setLayoutManager(adventureLayoutManager);
        rvPunishTrueWord.setLayoutManager(trueWordLayoutManager);

        adventureAdapter = new PunishAdapter(adventureList);
        rvPunish.setAdapter(adventureAdapter);

        trueWordAdapter = new PunishAdapter(trueWordGames);
        rvPunishTrueWord.setAdapter(trueWordAdapter);

        // Each RecyclerView gets its own PagerSnapHelper, so a fling settles on one whole card
        // like a page.
        new PagerSnapHelper().attachToRecyclerView(rvPunish);
        new PagerSnapHelper().attachToRecyclerView(rvPunishTrueWord);

        ivGoLeft.setOnClickListener(this);
        ivGoRight.setOnClickListener(this);
        clSelectPunishAdventure.setOnClickListener(this);
        clSelectPunishTrueWord.setOnClickListener(this);

        // Only the first failed player is shown here. Its picture comes from the stored URI, or
        // from the player's default drawable when the URI is null.
        Uri headerPicUri = failPlayerList.get(0).getPlayerHeaderUri();
        int playerNumber = failPlayerList.get(0).getPlayerNumber();
        civPunishHead.setImageBitmap(
        headerPicUri == null ?
                BitmapFactory.decodeResource(getResources(), failPlayerList.get(0).getDefaultHeadPic()):
                getImageFromUri(headerPicUri));

        // Shows the player number followed by the number suffix, for example 3 becomes "3号".
        tvPunishNumber.setText(playerNumber + "号");

        // Must come after failCount is set, because it compares failCount with currentIndex.
        updateButtonState();

        // The finish, next, home and restart buttons share one PunishClickListener that holds this
        // activity.
        setOnClickListeners(new int[]{R.id.rl_finish, R.id.rl_punish_next,
                R.id.rl_back_home, R.id.rl_against}, new PunishClickListener(this));

        // Applies the initial selectedTab of 0, so the action list and its tab start out visible
        // and highlighted.
        updateTabState();
    }

    /**
     * The try-with-resources closes the stream after decoding. A missing or unreadable URI throws
     * an IOException, which is caught here, and the method returns null; an undecodable stream
     * also gives null from decodeStream.
     */
    private Bitmap getImageFromUri(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * When currentIndex has reached failCount (for example 1 failed player and currentIndex 1),
     * the last-player menu replaces the next button and finish is hidden and disabled. Otherwise
     * next and finish are shown and the menu is hidden.
     */
    public final void updateButtonState() {
        if (failCount == currentIndex) {
            rlLastCoverMenu.setVisibility(View.VISIBLE);
            rlPunishNext.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the finish view's space in the layout, and
            // disabling it stops clicks while it is hidden.
            rlFinish.setVisibility(View.INVISIBLE);
            rlFinish.setEnabled(false);
        } else {
            rlLastCoverMenu.setVisibility(View.GONE);
            rlPunishNext.setVisibility(View.VISIBLE);
            rlFinish.setVisibility(View.VISIBLE);
            rlFinish.setEnabled(true);
        }
    }

    /**
     * Static entry point that opens the finish dialog on the given activity for code that holds
     * only a reference to it.
     */
    public static void openFinishDialog(PunishActivity punishActivity) {
        punishActivity.showFinishDialog();
    }

    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_go_left:
                // The arrows act only on the list of the selected tab, so the manager, the
                // RecyclerView and the size limit are all chosen by selectedTab.
                LinearLayoutManager layoutManager = selectedTab == 0 ? adventureLayoutManager : trueWordLayoutManager;

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // At the first card, left wraps with an instant jump to the last card. For
                // example, with 100 cards it jumps to position 99 without animating across the
                // list.
                if (firstVisibleItemPosition == 0) {
                    RecyclerView recyclerView = selectedTab == 0 ? rvPunish : rvPunishTrueWord;
                    recyclerView.scrollToPosition(selectedTab == 0 ? adventureList.size() - 1 : trueWordGames.size() - 1);
                } else {
                    RecyclerView recyclerView = selectedTab == 0 ? rvPunish : rvPunishTrueWord;
                    // Otherwise it smooth-scrolls to one before the last visible position. With
                    // one snapped card at 5 this gives 4; while two cards show at 4 and 5 it also
                    // gives 4.
                    recyclerView.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() - 1);
                }
                break;
            case R.id.iv_go_right:
                LinearLayoutManager tabLayoutManager = selectedTab == 0 ? adventureLayoutManager : trueWordLayoutManager;

                int lastVisibleItemPosition = tabLayoutManager.findLastVisibleItemPosition();
                // At the last card, right wraps with an instant jump back to position 0.
                if (lastVisibleItemPosition == (selectedTab == 0 ? adventureList.size() - 1 : trueWordGames.size() - 1)) {
                    RecyclerView recyclerView = selectedTab == 0 ? rvPunish : rvPunishTrueWord;
                    recyclerView.scrollToPosition(0);
                } else {
                    RecyclerView recyclerView = selectedTab == 0 ? rvPunish : rvPunishTrueWord;
                    // Otherwise it smooth-scrolls to one after the first visible position. With a
                    // snapped card at 5 this gives 6; while 4 and 5 both show it gives 5.
                    recyclerView.smoothScrollToPosition(tabLayoutManager.findFirstVisibleItemPosition() + 1);
                }
                break;
            case R.id.cl_select_punish_adventure:
                // Switching tabs only changes visibility and colors; each list keeps its own
                // scroll position.
                selectedTab = 0;
                updateTabState();
                break;
            case R.id.cl_select_punish_true_word:
                selectedTab = 1;
                updateTabState();
                break;
        }
    }

    /**
     * Only the list for the selected tab is visible. Its label gets the white text and the
     * highlighted background; the other label gets a transparent background.
     */
    public final void updateTabState() {
        // The selected label gets the white color and the ic_punish_adventure_bg image, and the
        // other label gets the brown color.
        if (selectedTab == 0) {
            rvPunish.setVisibility(View.VISIBLE);
            rvPunishTrueWord.setVisibility(View.GONE);
            tvAdventure.setTextColor(ResourcesCompat.getColor
                    (getResources(), R.color.color_FFFFFF_100, null));
            tvTrueWord.setTextColor(ResourcesCompat.getColor
                    (getResources(), R.color.color_58290D_100, null));
            tvAdventure.setBackgroundResource(R.mipmap.ic_punish_adventure_bg);
            tvTrueWord.setBackgroundColor(Color.TRANSPARENT);
        } else {
            rvPunish.setVisibility(View.GONE);
            rvPunishTrueWord.setVisibility(View.VISIBLE);
            tvAdventure.setTextColor(ResourcesCompat.getColor
                    (getResources(), R.color.color_58290D_100, null));
            tvTrueWord.setTextColor(ResourcesCompat.getColor
                    (getResources(), R.color.color_FFFFFF_100, null));
            tvTrueWord.setBackgroundResource(R.mipmap.ic_punish_adventure_bg);
            tvAdventure.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
