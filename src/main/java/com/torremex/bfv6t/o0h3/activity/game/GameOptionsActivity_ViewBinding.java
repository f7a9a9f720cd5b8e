/*
 * Fills and clears the five view fields of GameOptionsActivity by id. The constructor looks up
 * each view in the given root, and unbind sets them all to null and accepts only one call.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnonix.party.app.view.IncreaseDecreaseEdt;
import com.torremex.bfv6t.o0h3.R;

/**
 * Binds the views of GameOptionsActivity; each lookup throws if the id is absent or of the wrong type.
 */
public class GameOptionsActivity_ViewBinding implements Unbinder {
  public GameOptionsActivity target;

  /**
   * Runs on the UI thread, with the activity's inflated root as source.
   */
  @UiThread
  public GameOptionsActivity_ViewBinding(GameOptionsActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when the view is missing or has
    // another type.
    target.playerEdt = Utils.findRequiredViewAsType(source, R.id.ide_player, "field 'playerEdt'", IncreaseDecreaseEdt.class);
    target.undercoverEdt = Utils.findRequiredViewAsType(source, R.id.ide_undercover, "field 'undercoverEdt'", IncreaseDecreaseEdt.class);
    target.tvShowIsNoid = Utils.findRequiredViewAsType(source, R.id.tv_show_is_noid, "field 'tvShowIsNoid'", TextView.class);
    target.swNoId = Utils.findRequiredViewAsType(source, R.id.sw_noid, "field 'swNoId'", Switch.class);
    target.tvCustomState = Utils.findRequiredViewAsType(source, R.id.tv_custom_state, "field 'tvCustomState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOptionsActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerEdt = null;
    target.undercoverEdt = null;
    target.tvShowIsNoid = null;
    target.swNoId = null;
    target.tvCustomState = null;
  }
}
