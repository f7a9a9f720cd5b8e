// Stand-in for the banner library's click listener (used by com.ms.banner.Banner).
package com.ms.banner.listener;

public interface BannerListener {
    /** A page was clicked; position is the picture's index. */
    default void onBannerClick(int position) {
    }
}
