/*
 * Opens the idiom dialog for a player still at status 0, one dialog at a time. The builder is kept
 * in GameActivity.dialog, and a click arriving while that dialog shows returns early, so taps on
 * other rows cannot stack dialogs. PlayerHeadBinder fills the layout from the player and its row
 * position, and the remember button is wired to PlayerStartActionClickListener.
 */
package app.game;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.belnonix.party.app.bean.PlayerBean;

import app.game.listener.ShowIdiomDialogAnimator;
import app.game.listener.PlayerHeadBinder;
import app.game.listener.PlayerStartActionClickListener;

import per.goweii.anylayer.DialogBuilder;

public class GameItemClickListener implements View.OnClickListener {

    public final PlayerAdapter adapter;
    public final int position;
    public final PlayerAdapter.PlayerViewHolder viewHolder;

    public GameItemClickListener(PlayerAdapter playerAdapter, int current, PlayerAdapter.PlayerViewHolder playerViewHolder) {
        adapter = playerAdapter;
        position = current;
        viewHolder = playerViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isFastClick()) return;
        // Any row click is ignored while the stored dialog is visible, which keeps at most one of
        // these dialogs open.
        if (((GameActivity) adapter.context).dialog != null && ((GameActivity) adapter.context).dialog.isShow())
            return;
        PlayerBean bean = adapter.players.get(position);
        if (bean.getStatu() == 0) { // 默认状态才可以点击
            GameActivity game = (GameActivity) adapter.context;
            if (game.dialog != null) {
                game.dialog = null;
            }
            Log.d("xxxxxx", "弹窗Position: " + position);
            DialogBuilder dialog = new DialogBuilder(game);
            // Stored before show so the guard above already applies while this dialog opens.
            game.dialog = dialog;
            dialog.contentView(R.layout.dialog_show_idiom);
            dialog.cancelableOnBackPressed(false);
            dialog.cancelableOnTouchOutside(false);
            dialog.backgroundColor(game.getResources().getColor(R.color.color_000000_90));
            dialog.gravity(Gravity.CENTER);
            dialog.animDuration(200L);
            dialog.contentAnim(new ShowIdiomDialogAnimator(game));
            dialog.bindData(new PlayerHeadBinder(game, bean, position));
            // Registered with onClick, not onClickToDismiss, so this tap does not by itself close
            // the dialog.
            dialog.onClick(R.id.rl_remember, new PlayerStartActionClickListener(game, bean));
            dialog.show();
        }
    }
}
