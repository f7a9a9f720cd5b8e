/*
 * Shows one row per player for a word-guessing party game and picks the secret word pair the rows
 * hand out. The constructor takes the pair either from the hosting GameActivity's custom words or
 * from the two built-in lists, keeping the chosen list index in preferences so each later game
 * moves on from it. onBindViewHolder gives each player a word from the player's id, numbers the
 * player from the row position, and shows or hides the row's layers from the player's status value
 * 0 to 4. It also attaches click, forget and touch listeners that get this adapter and the row
 * position. The context must be a GameActivity, since binding always casts it to one.
 */
package app.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import app.dialog.ParticleTouchListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

public class PlayerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PlayerBean> players;
    public Random random = new Random();
    /**
     * Word given to players with id 1; pairedIdiom goes to players with id 2. Both are fixed once
     * the constructor ends.
     */
    public String idiom;
    public String pairedIdiom;
    /**
     * Paired by index with pairedWords: the constructor always reads both arrays at the same
     * index, so the two must keep the same length and order. The first ten entries are the pool a
     * game restarts from after the end is passed.
     */
    public String[] words = {"汤圆", "哈密瓜", "包子", "汉堡包", "董永", "牛奶", "保安", "白菜", "辣椒", "赵敏", "海豚", "水盆", "润唇膏", "小笼包", "薰衣草", "富二代", "生活费", "麦克风", "郭德纲", "图书馆", "男朋友", "洗衣粉", "牛肉干", "泡泡糖", "小沈阳", "张韶涵", "刘诗诗", "甄嬛传", "甄子丹", "麻雀", "猪肉", "眉毛", "何炅", "状元", "丑小鸭", "小矮人", "蜘蛛侠", "烤肉", "气泡", "纸巾", "杭州", "香港", "首尔", "橙子", "葡萄", "小品", "蝴蝶", "降龙十八掌", "裸婚", "新年", "吉他", "公交", "剩女", "童话", "作家", "警察", "结婚", "铅球", "烧烤", "口香糖", "土豆粉", "蜘蛛侠", "酸菜鱼", "洗发露", "自行车", "班主任", "过山车", "同学", "鸭舌帽", "枕头", "魔术师", "面包", "奖牌", "作文", "果粒橙", "高跟鞋", "情人节", "双胞胎", "菠萝蜜", "鸡尾酒", "肯德基", "买一送一", "舔狗", "相亲", "丝袜", "螺蛳粉", "母老虎", "土豆", "火锅", "钢笔", "番茄", "镜框眼镜", "麻婆豆腐", "扫帚", "两小无猜", "鸡蛋", "七喜", "百事可乐", "西兰花", "牛肉干", "卫生巾", "菠萝蜜", "初恋", "臭豆腐", "激情四射", "洗衣粉", "油条", "公交", "饼干", "饭桶", "麦克风", "蝴蝶", "结婚", "渣男", "绿茶", "盒子", "座机", "皇帝", "鹅毛", "情敌", "失恋", "挖鼻屎", "浴缸", "大合唱", "化妆", "马戏团", "说谎", "方便面", "王力宏", "米奇", "QQ", "香蕉", "瓜子脸", "酸菜", "椅子", "马桶", "超级女声", "驾驶证", "身份证", "望梅止渴", "救生衣", "酒吧", "陈凯歌", "同性恋", "海豹", "樱桃", "宇宙", "收音机", "桌子", "相声", "银行卡", "花呗", "咳嗽", "迪奥", "矿泉水", "伯伯", "河南猪", "拼音", "披萨", "学霸", "手链", "钻石", "山寨", "乌鸡", "视频"};
    public String[] pairedWords = {"丸子", "西瓜", "水饺", "肉夹馍", "许仙", "豆浆", "保镖", "生菜", "芥末", "黄蓉", "海狮", "水桶", "口红", "灌汤包", "满天星", "高富帅", "零花钱", "扩音器", "周立波", "图书店", "前男友", "洗衣液", "猪肉脯", "棒棒糖", "宋小宝", "王心凌", "刘亦菲", "红楼梦", "李连杰", "乌鸦", "肥肉", "胡须", "维嘉", "冠军", "灰姑娘", "葫芦娃", "蜘蛛精", "涮肉", "水泡", "手帕", "苏州", "台湾", "东京", "橘子", "提子", "话剧", "蜜蜂", "九阴白骨爪", "闪婚", "跨年", "琵琶", "地铁", "御姐", "神话", "编剧", "捕快", "订婚", "铁饼", "串串香", "木糖醇", "酸辣粉", "蝙蝠侠", "水煮鱼", "护发素", "电动车", "辅导员", "碰碰车", "同桌", "遮阳帽", "抱枕", "魔法师", "蛋糕", "奖金", "论文", "鲜橙多", "增高鞋", "七夕", "龙凤胎", "榴莲", "啤酒", "麦当劳", "再来一瓶", "备胎", "约会", "秋裤", "臭豆腐", "母夜叉", "地瓜", "麻辣烫", "铅笔", "苹果", "隐形眼镜", "皮蛋豆腐", "拖把", "青梅竹马", "鸭蛋", "雪碧", "可口可乐", "花菜", "猪肉脯", "卫生纸", "榴莲", "初夜", "螺蛳粉", "活蹦乱跳", "皂角粉", "麻花", "地铁", "薯片", "饭碗", "扩音器", "蜜蜂", "订婚", "中央空调", "小三", "箱子", "手机", "太子", "鸡毛", "前任", "离婚", "掏耳屎", "鱼缸", "交响乐", "美容", "动物园", "吹牛", "干脆面", "周杰伦", "米妮", "微信", "黄瓜", "娃娃脸", "榨菜", "沙发", "蹲坑", "快乐男声", "行驶证", "户口本", "画饼充饥", "救生圈", "夜店", "张艺谋", "双性恋", "海豚", "草莓", "银河", "录音机", "茶几", "小品", "信用卡", "借呗", "喷嚏", "香奈儿", "纯净水", "叔叔", "荷兰猪", "五笔", "印度飞饼", "天才", "项链", "黄金", "抄袭", "乌鸦", "电影"};
    public int currentIndex = -1;
    /**
     * Loaded again on every bind, so it holds the animation from the most recently bound row.
     */
    public Animation translateAnimation;

    /**
     * When customData is true the words come straight from the activity and the stored preference
     * index is neither read nor changed.
     */
    public PlayerAdapter(Context context, List<PlayerBean> players, boolean customData) {
        this.context = context;
        this.players = players;
        if (customData) {
            idiom = ((GameActivity) context).customNormalIdiom;
            pairedIdiom = ((GameActivity) context).customCoverIdiom;
        } else {
            // A stored value of -1 means no index has been kept yet, so any index in the list can
            // be drawn, and it is stored for the next game.
            if (PreferenceUtil.getInt("randomIdiomIndex", -1) == -1) {
                int indexOfIdiom = random.nextInt(words.length);
                PreferenceUtil.put("randomIdiomIndex", indexOfIdiom);
                idiom = words[indexOfIdiom];
                pairedIdiom = pairedWords[indexOfIdiom];
            } else {
                // Step 1 to 3 pairs past the last one; past the end, restart among the first ten
                int step = random.nextInt(4);
                // nextInt(4) gives 0 to 3 and 0 is turned into 1, so a step of 1 is twice as
                // likely as 2 or 3. For example, a stored index of 5 with a draw of 0 moves to 6,
                // and with a draw of 3 moves to 8.
                if (step == 0) step = 1;
                int index = PreferenceUtil.getInt("randomIdiomIndex", -1) + step;
                // For example, if the stored index is the last one, any step runs past the end and
                // the new index is drawn from 0 to 9.
                if (index >= words.length) index = random.nextInt(10);
                PreferenceUtil.put("randomIdiomIndex", index);
                idiom = words[index];
                pairedIdiom = pairedWords[index];
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stores the adapter position on the row view itself.
        PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
        playerViewHolder.itemView.setTag(position);
        PlayerBean playerBean = players.get(position);
        // Numbers are rebuilt from the position on every bind, so reordering the list renumbers
        // the players.
        playerBean.setPlayerNumber(position + 1);
        // Id 0 gets an empty word, id 1 the main word and id 2 the paired word. A player with any
        // other id keeps whatever word it already had.
        if (playerBean.getPlayerId() == 0)
            playerBean.setPlayerIdiom("");
        else if (playerBean.getPlayerId() == 1)
            playerBean.setPlayerIdiom(idiom);
        else if (playerBean.getPlayerId() == 2)
            playerBean.setPlayerIdiom(pairedIdiom);
        // Status 0 shows the number and the switch area. Status 1 shows the number with the tip
        // text, in the darker color and on the second background. Statuses 2 to 4 show the head
        // image and the number label. Each of those three shows its own forget layer, and status 4
        // also shows the failed layer.
        int statu = playerBean.getStatu();
        playerViewHolder.numberText.setVisibility(statu == 0 || statu == 1 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.haoText.setVisibility(statu == 0 || statu == 1 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.switchLayout.setVisibility(statu == 0 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.tipText.setVisibility(statu == 1 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.numberText.setTextColor(statu == 1 ? ResourcesCompat.getColor(context.getResources(), R.color.color_58290D_100, null) : ResourcesCompat.getColor(context.getResources(), R.color.color_FFFFFF_100, null));
        playerViewHolder.haoText.setTextColor(statu == 1 ? ResourcesCompat.getColor(context.getResources(), R.color.color_58290D_100, null) : ResourcesCompat.getColor(context.getResources(), R.color.color_FFFFFF_100, null));
        playerViewHolder.headImage.setVisibility(statu == 2 || statu == 3 || statu == 4 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.numberLabel.setVisibility(statu == 2 || statu == 3 || statu == 4 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.forgetLayout2.setVisibility(statu == 2 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.forgetLayout3.setVisibility(statu == 3 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.forgetLayout3.setEnabled(statu != 3);
        playerViewHolder.forgetLayout4.setVisibility(statu == 4 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.failedLayout.setVisibility(statu == 4 ? View.VISIBLE : View.INVISIBLE);
        playerViewHolder.backgroundImage.setImageResource(statu == 1 ? R.mipmap.ic_game_player_bg_2 : R.mipmap.ic_game_player_bg);
        playerViewHolder.numberText.setText(String.valueOf(playerBean.getPlayerNumber()));
        playerViewHolder.numberLabel.setText(playerBean.getPlayerNumber() + "号");

        // A chosen head image is read from its URI through the content resolver on every bind. On
        // an IOException the error is only printed and the image is left as it was. Without a URI,
        // -1 marks that no default drawable is set.
        if (playerBean.getPlayerHeaderUri() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(playerBean.getPlayerHeaderUri())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                playerViewHolder.headImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (playerBean.getDefaultHeadPic() != -1) {
            playerViewHolder.headImage.setImageResource(playerBean.getDefaultHeadPic());
        }
        // The listeners keep the position as it was at bind time, so the row must be rebound if
        // the list changes under it.
        playerViewHolder.switchLayout.setOnClickListener(new GameItemClickListener(this, position, playerViewHolder));
        playerViewHolder.forgetLayout2.setOnClickListener(new GameForgetClickListener(this, position));
        translateAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_anim);
        translateAnimation.setAnimationListener(new AnimationEndListener(this));

        // The Handler is tied to the looper of the thread that binds, which is the main thread.
        // The touch listener also gets the status as it was at bind time, so a status change only
        // reaches the listener after the row is rebound.
        Handler handler = new Handler();
        playerViewHolder.itemView.setOnTouchListener(new ParticleTouchListener(playerViewHolder.itemView, handler, players.get(position).getStatu(),
                ((GameActivity) context).particleSmasher, playerViewHolder.animLayout, playerViewHolder.failedLayout, 2000L, new GameItemLongClickListener(this, position)));
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder made for one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Looks up the views of item_game_rec once so binding can reach them without searching again.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText, haoText, tipText, numberLabel;
        public RelativeLayout switchLayout, forgetLayout2, forgetLayout3, forgetLayout4, failedLayout, animLayout;
        public CircleImageView headImage;
        public ImageView backgroundImage;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_number_statu_0);
            haoText = itemView.findViewById(R.id.tv_hao_statu_0);
            switchLayout = itemView.findViewById(R.id.rl_switch_statu_0);
            tipText = itemView.findViewById(R.id.tv_tip_statu_1);
            headImage = itemView.findViewById(R.id.civ_head_statu_2);
            numberLabel = itemView.findViewById(R.id.tv_number_statu_2);
            forgetLayout2 = itemView.findViewById(R.id.rl_forget_statu_2);
            forgetLayout3 = itemView.findViewById(R.id.rl_forget_statu_3);
            forgetLayout4 = itemView.findViewById(R.id.rl_forget_statu_4);
            failedLayout = itemView.findViewById(R.id.rl_show_failed);
            animLayout = itemView.findViewById(R.id.rl_anim);
            backgroundImage = itemView.findViewById(R.id.item_bg);
        }

    }

    /**
     * Returns true if any player with id 0 has a status other than 4. It scans the whole list
     * without stopping early, and an empty list gives false.
     */
    public final boolean hasNoIdPlayerLeft() {
        boolean result = false;
        for (int i = 0; i < players.size(); i++) {
            PlayerBean playerBean = players.get(i);
            if (playerBean.getPlayerId() == 0 && playerBean.getStatu() != 4) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns true if any player with id 2 has a status other than 4. An empty list gives false.
     */
    public final boolean hasUndercoverLeft() {
        boolean result = false;
        for (int i = 0; i < players.size(); i++) {
            PlayerBean playerBean = players.get(i);
            if (playerBean.getPlayerId() == 2 && playerBean.getStatu() != 4) {
                result = true;
            }
        }
        return result;
    }
}
