/*
 * Dialog click handler for the game options screen whose onClick body is empty, so a dialog button
 * given this listener runs no code of its own when tapped.
 */
package app.game.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class EmptyClickListener implements DialogCallbacks.OnDialogClickListener {

    public final GameOptionsActivity activity;

    public EmptyClickListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View view) {
    }
}
