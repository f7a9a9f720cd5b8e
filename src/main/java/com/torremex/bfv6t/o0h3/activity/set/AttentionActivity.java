package com.torremex.bfv6t.o0h3.activity.set;

import android.os.Bundle;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

/**
 * A plain page, opened from about us, telling the points to mind while playing; back closes it.
 */
public class AttentionActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back icon is the only click handled, and it just finishes the page.
        setOnClickListeners(new int[]{R.id.iv_back}, view -> finish());
    }
}
