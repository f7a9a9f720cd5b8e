// Stand-in for the banner library (com.ms.banner.Banner) with the fields and methods that
// SettingActivity.loadMoreAppBanner sets up: a pager (C) whose pages show the pictures (y)
// through the ImageLoader (z), with indicators (A in G/H, or the "n/s" texts E/F) and a default
// picture (J); it is its pager's OnPageChangeListener and plays the pages in turn (b()).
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
    public final List<Object> y = new ArrayList<>();
    public ImageLoader z;
    public int s;
    /** Indicator style: 1/4/6 dots in G, 5 dots in H, 2 "n/s" in F, 3 "n/s" in E; 0 none. */
    public int g = 1;
    public final BannerViewPager C;
    public final TextView E;
    public final TextView F;
    public final LinearLayout G;
    public final LinearLayout H;
    /** Default picture, shown when there is nothing to page. */
    public final ImageView J;
    public final List<ImageView> A = new ArrayList<>();
    public final Context B;
    /** Indicator margin, width, height (px) and selected/unselected drawables; v = gravity. */
    public int a;
    public int c;
    public int d;
    public int m = android.R.drawable.radiobutton_on_background;
    public int n = android.R.drawable.radiobutton_off_background;
    public int v = -1;
    /** l = loop, k = scrollable, u = start index, t = current pager item, w = loop offset. */
    public boolean l = true;
    public boolean k = true;
    public int u;
    public int t;
    public int w;
    public b K;
    public BannerListener M;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (s > 1) {
                C.setCurrentItem(C.getCurrentItem() + 1 < K.getCount() ? C.getCurrentItem() + 1 : 0);
                postDelayed(this, 2000);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = context;
        float dp = context.getResources().getDisplayMetrics().density;
        a = Math.round(4 * dp);
        c = d = Math.round(8 * dp);
        C = new BannerViewPager(context);
        addView(C, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        J = new ImageView(context);
        J.setVisibility(GONE);
        addView(J, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        G = indicatorBar(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        H = indicatorBar(Gravity.BOTTOM | Gravity.END);
        E = numberText();
        F = numberText();
    }

    private LinearLayout indicatorBar(int gravity) {
        LinearLayout bar = new LinearLayout(B);
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private TextView numberText() {
        TextView text = new TextView(B);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0x80000000);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return text;
    }

    private int real(int position) {
        return s == 0 ? 0 : ((position - w) % s + s) % s;
    }

    /** Shows the current picture's number and selected indicator. */
    public void a() {
        int current = real(C.getCurrentItem());
        E.setText((current + 1) + "/" + s);
        F.setText((current + 1) + "/" + s);
        for (int i = 0; i < A.size(); i++) {
            A.get(i).setImageResource(i == current ? m : n);
        }
    }

    /** Starts paging through the pictures. */
    public void b() {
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
        a();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** The pages: one ImageView per picture (5000 pages when looping). */
    public class b extends PagerAdapter {
        @Override
        public int getCount() {
            return l && s > 1 ? 5000 : s;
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
            ImageView page = new ImageView(B);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (z != null) {
                z.displayImage(B, y.get(index), page);
            }
            page.setOnClickListener(view -> {
                if (M != null) {
                    M.onBannerClick(index);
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
