// Stand-in for the banner library (com.ms.banner.Banner) with the fields and methods that
// SettingActivity.loadMoreAppBanner sets up: a pager whose pages show the pictures through the
// ImageLoader, with dot indicators or "n/count" texts and a default picture; it is its pager's
// OnPageChangeListener and plays the pages in turn (startAutoPlay()).
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.ms.banner.listener.BannerListener;
import com.ms.banner.loader.ImageLoader;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /** Pictures, their loader and count. */
    public final List<Object> imageUrls = new ArrayList<>();
    public ImageLoader imageLoader;
    public int count;
    /**
     * Indicator style: 1/4/6 dots in indicatorLayout, 5 dots in indicatorInsideLayout, 2 "n/count"
     * in numIndicatorInside, 3 "n/count" in numIndicator; 0 none.
     */
    public int bannerStyle = 1;
    public final BannerViewPager viewPager;
    public final TextView numIndicator;
    public final TextView numIndicatorInside;
    public final LinearLayout indicatorLayout;
    public final LinearLayout indicatorInsideLayout;
    /** Default picture, shown when there is nothing to page. */
    public final ImageView bannerDefaultImage;
    public final List<ImageView> indicatorImages = new ArrayList<>();
    public final Context context;
    /** Indicator margin, width, height (px), selected/unselected drawables and gravity. */
    public int indicatorMargin;
    public int indicatorWidth;
    public int indicatorHeight;
    public int indicatorSelectedResId = android.R.drawable.radiobutton_on_background;
    public int indicatorUnselectedResId = android.R.drawable.radiobutton_off_background;
    public int gravity = -1;
    public boolean isLoop = true;
    public boolean isScroll = true;
    public int startIndex;
    public int currentItem;
    public int loopOffset;
    public BannerPagerAdapter adapter;
    public BannerListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 < adapter.getCount() ? viewPager.getCurrentItem() + 1 : 0);
                postDelayed(this, 2000);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        float dp = context.getResources().getDisplayMetrics().density;
        indicatorMargin = Math.round(4 * dp);
        indicatorWidth = indicatorHeight = Math.round(8 * dp);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bannerDefaultImage = new ImageView(context);
        bannerDefaultImage.setVisibility(GONE);
        addView(bannerDefaultImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = indicatorBar(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorInsideLayout = indicatorBar(Gravity.BOTTOM | Gravity.END);
        numIndicator = numberText();
        numIndicatorInside = numberText();
    }

    private LinearLayout indicatorBar(int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private TextView numberText() {
        TextView text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0x80000000);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return text;
    }

    private int real(int position) {
        return count == 0 ? 0 : ((position - loopOffset) % count + count) % count;
    }

    /** Shows the current picture's number and selected indicator. */
    public void updateIndicator() {
        int current = real(viewPager.getCurrentItem());
        numIndicator.setText((current + 1) + "/" + count);
        numIndicatorInside.setText((current + 1) + "/" + count);
        for (int i = 0; i < indicatorImages.size(); i++) {
            indicatorImages.get(i).setImageResource(i == current ? indicatorSelectedResId : indicatorUnselectedResId);
        }
    }

    /** Starts paging through the pictures. */
    public void startAutoPlay() {
        removeCallbacks(next);
        postDelayed(next, 2000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** The pages: one ImageView per picture (5000 pages when looping). */
    public class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLoop && count > 1 ? 5000 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = real(position);
            ImageView page = new ImageView(context);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(context, imageUrls.get(index), page);
            }
            page.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onBannerClick(index);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
