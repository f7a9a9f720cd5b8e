// Stand-in for the maker's SDK (bafenyilib) base activity: an AppCompatActivity that runs
// onPrepareCreate() before AppCompat installs its inflater factory, sets getBaseLayout() as the
// content, binds ButterKnife, then calls initBaseView and initAnylayerShow.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends AppCompatActivity {
    /** Swipe-to-go-back is not offered here; the setting is only kept. */
    public boolean swipeBackEnable = true;

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    public void onPrepareCreate() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceUtil.init(this);
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
