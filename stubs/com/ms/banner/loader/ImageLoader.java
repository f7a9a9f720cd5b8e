// Stand-in for the banner library's picture loader (used by com.ms.banner.Banner): shows one
// picture in the page's ImageView.
package com.ms.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader<T> {
    void displayImage(Context context, T path, ImageView imageView);
}
