package app.game;

import android.view.animation.Animation;

/**
 * Redraws the player cards when a card's translate animation ends, so each shows its status again.
 */
public class AnimationEndListener implements Animation.AnimationListener {

    public final PlayerAdapter adapter;

    public AnimationEndListener(PlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end event matters. This redraws every card, not just the one that moved.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
