/*
 * Mirrors the banner ad's visibility onto the game screen's flContainer. When the ad callback
 * reports hide, the container becomes INVISIBLE and keeps its layout space; when it reports show,
 * the container becomes VISIBLE.
 */
package app.game.listener;

import android.view.View;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.torremex.bfv6t.o0h3.activity.game.GameActivity;

public class BannerVisibilityCallback implements BannerAdCallback {
    public final GameActivity activity;

    public BannerVisibilityCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHide() {
        activity.flContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onShow() {
        activity.flContainer.setVisibility(View.VISIBLE);
    }
}
