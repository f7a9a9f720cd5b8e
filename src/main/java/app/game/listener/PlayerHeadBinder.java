/*
 * Binds one player's show-idiom dialog. It fills in the number and idiom and gives the activity
 * the avatar and camera preview views, so tapping the avatar opens the camera. It then draws a
 * default avatar from the shared headResIds pool and marks headIndex as the selected player.
 */
package app.game.listener;

import android.widget.TextView;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class PlayerHeadBinder implements DialogCallbacks.Binder {

    public final GameActivity activity;
    public final PlayerBean bean;
    public final int headIndex;

    public PlayerHeadBinder(GameActivity activity, PlayerBean bean, int headIndex) {
        this.activity = activity;
        this.bean = bean;
        this.headIndex = headIndex;
    }

    @Override
    public void bindViews(DialogBuilder dialogBuilder) {
        TextView tvNumber = dialogBuilder.getView(R.id.tv_number_show_idiom);
        TextView tvIdiom = dialogBuilder.getView(R.id.tv_idiom);
        activity.avatarView = dialogBuilder.getView(R.id.civ_head_show_idiom);
        // 点击头像拍照作为该玩家的头像
        activity.cameraPreview = dialogBuilder.getView(R.id.sv_camera_preview);
        activity.avatarView.setOnClickListener(v -> activity.openCamera());
        tvNumber.setText(bean.getPlayerNumber() + "号");
        tvIdiom.setText(bean.getPlayerIdiom());
        // 随机取一个未使用的默认头像，用后移出候选列表
        int randomNext = activity.random.nextInt(activity.headResIds.size());
        activity.avatarView.setImageResource(activity.headResIds.get(randomNext));
        bean.setDefaultHeadPic(activity.headResIds.get(randomNext));
        // Removing the drawn id stops other players from getting the same default avatar. With an
        // empty pool, nextInt(0) throws, so each bind needs at least one entry left.
        activity.headResIds.remove(randomNext);
        activity.adapter.notifyDataSetChanged();
        activity.selectedPlayerIndex = headIndex;
    }
}
