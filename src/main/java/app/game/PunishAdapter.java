/*
 * Shows a list of GameBean items, one row each, with the row's single text set from the item's
 * content. The list is kept by reference, so whoever changes it must notify the adapter
 * afterwards.
 */
package app.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torremex.bfv6t.o0h3.R;
import com.belnonix.party.app.bean.GameBean;

import java.util.List;

public class PunishAdapter extends RecyclerView.Adapter {

    /**
     * Same list object the caller passed in; the item count and the bound text are read from it
     * directly.
     */
    public List<GameBean> games;

    public PunishAdapter(List<GameBean> gameList) {
        this.games = gameList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        return new PunishViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punish_rec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PunishViewHolder viewHolder = (PunishViewHolder) holder;
        GameBean gameBean = games.get(position);
        viewHolder.contentText.setText(gameBean.getContent());
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class PunishViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;

        public PunishViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_punish_content);
        }

    }

}
