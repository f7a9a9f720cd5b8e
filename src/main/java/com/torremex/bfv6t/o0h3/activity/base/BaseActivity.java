/*
 * Abstract base for screens built on the library base activity. Subclasses supply a layout id and
 * an initView step, which reach the library through getBaseLayout and initBaseView. It installs a
 * touch-effect inflater factory before creation and offers a shared double-tap guard and a bulk
 * click-listener helper.
 */
package com.torremex.bfv6t.o0h3.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.view.LayoutInflaterCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import toucheffects.TouchEffectsFactory;

public abstract class BaseActivity extends BFYBaseActivity {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    /**
     * 防重点
     */
    public static long lastClickTime;

    /**
     * Returns true when called within 500 ms of the last accepted click, without moving
     * lastClickTime. For example, calls at 1000 and 1300 ms give false and then true, and
     * lastClickTime stays at 1000. The field is static, so one guard is shared by every activity.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void setOnClickListeners(@IdRes int[] ids, final View.OnClickListener listener) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPrepareCreate() {
        // The inflater factory can only be set before any view is inflated, which is why it is
        // installed in the pre-create hook rather than in initView.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new TouchEffectsFactory());
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
