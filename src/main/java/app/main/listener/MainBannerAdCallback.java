/*
 * Keeps the main screen's banner container in step with banner-ad events. A shown banner makes
 * flContainer visible and a hidden one makes it invisible, but for a pro user both events leave it
 * GONE.
 */
package app.main.listener;

import android.view.View;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import app.dialog.UserStatus;

public class MainBannerAdCallback implements BannerAdCallback {

    public final MainActivity activity;

    public MainBannerAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // The visibility is set first and then overridden for pro users. GONE, unlike the
        // INVISIBLE used in onHide, also frees the container's layout space.
        activity.flContainer.setVisibility(View.VISIBLE);
        if (UserStatus.isProUser()) {
            activity.flContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHide() {
        activity.flContainer.setVisibility(View.INVISIBLE);
        if (UserStatus.isProUser()) {
            activity.flContainer.setVisibility(View.GONE);
        }
    }
}
