package com.torremex.bfv6t.o0h3.activity.set;

import android.os.Bundle;

import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

import app.dialog.DialogHelper;

/**
 * Shows the game rules as the help dialog; the dialog's back button finishes this activity.
 */
public class GameHelpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Called on every initView, so a recreated activity opens the help dialog again.
        DialogHelper.showHelpDialog(this);
    }
}
