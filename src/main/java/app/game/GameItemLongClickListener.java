/*
 * Long-pressing a player row marks that player out (status 4), refreshes the list and decides
 * whether the game has ended. The result code comes from the adapter's hasUndercoverLeft and
 * hasNoIdPlayerLeft checks plus a count of players still in; when it differs from
 * adapter.currentIndex, the result screen opens with both idioms and the player list, and this
 * activity finishes.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.torremex.bfv6t.o0h3.activity.game.GameActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivity;
import com.belnonix.party.app.bean.PlayerBean;

import app.util.EventLogger;

import java.util.ArrayList;

public class GameItemLongClickListener implements View.OnLongClickListener {

    public final PlayerAdapter adapter;
    public final int position;

    public GameItemLongClickListener(PlayerAdapter playerAdapter, int current) {
        adapter = playerAdapter;
        position = current;
    }

    @Override
    public boolean onLongClick(View v) {
        PlayerBean bean = adapter.players.get(position);
        if (bean.getStatu() == 4) { // 已出局则不再处理
            return true;
        }
        bean.setStatu(4);
        adapter.notifyDataSetChanged();
        EventLogger.showToast(adapter.context, "该玩家已出局!", Toast.LENGTH_SHORT);
        // Starts at 0; the next line picks the threshold for result 2 by player count: under 6
        // gives 2, 6 to 9 gives 3, 10 to 12 gives 4, 13 or more gives 5.
        int successId = 0;
        // 1. 确定获胜人数最小值
        int successCount = adapter.players.size() < 6 ? 2 : adapter.players.size() < 10 ? 3 : adapter.players.size() < 13 ? 4 : 5;
        // 2. 判断是否达到胜利条件
        boolean isOpenNoId = ((GameActivity) adapter.context).isOpenNoId;
        // Result 1 is set when no id-2 player is left and, with isOpenNoId on, no id-0
        // player is left either.
        if (!isOpenNoId && !adapter.hasUndercoverLeft() || isOpenNoId && !adapter.hasNoIdPlayerLeft() && !adapter.hasUndercoverLeft()) {
            successId = 1;
        } else {
            if (adapter.hasUndercoverLeft()) { // 判断剩余人数满足条件，则获胜
                int unFinishedCount = 0;
                for (int j = 0; j < adapter.players.size(); j++) { // 计算剩余人数
                    if (adapter.players.get(j).getStatu() != 4) {
                        unFinishedCount++;
                    }
                }
                // Exact match only: with 8 players the threshold is 3, so this elimination must
                // leave exactly 3 players not at status 4.
                if (unFinishedCount == successCount) {
                    successId = 2;
                }
            }
            // Without 1 or 2 this falls to -1, except with isOpenNoId on, no id-2 player left
            // and some id-0 player still in, where it stays 0.
            if (successId != 2 && (!isOpenNoId || adapter.hasUndercoverLeft() || !adapter.hasNoIdPlayerLeft())) {
                successId = -1;
            }
        }
        // A result equal to currentIndex leaves the game running with no screen change.
        if (successId != adapter.currentIndex) {
            Intent intent = new Intent(adapter.context, GameSuccessActivity.class);
            intent.putExtra("successId", successId);
            intent.putExtra("normalIdiom", adapter.idiom);
            intent.putExtra("coverIdiom", adapter.pairedIdiom);
            Bundle bundle = new Bundle();
            // The cast requires players to be an ArrayList of Parcelable items at runtime.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) adapter.players);
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
            ((Activity) adapter.context).finish();
        }
        return true;
    }
}
