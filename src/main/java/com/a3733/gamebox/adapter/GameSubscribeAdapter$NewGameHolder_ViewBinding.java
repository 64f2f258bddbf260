/*
 * Binds a new-game section holder to the views of its inflated row with ButterKnife lookups, and
 * clears those references later. Each lookup throws if its id is missing, and the message names
 * the field.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.mjb.spqsy.R;

public class GameSubscribeAdapter$NewGameHolder_ViewBinding implements Unbinder {
  public GameSubscribeAdapter.NewGameHolder target;

  public GameSubscribeAdapter$NewGameHolder_ViewBinding(GameSubscribeAdapter.NewGameHolder target,
      View source) {
    this.target = target;

    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", TextView.class);
    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    GameSubscribeAdapter.NewGameHolder target = this.target;
    // unbind may run only once. The target is dropped before its fields are nulled, so a second
    // call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.tvTitle = null;
    target.btnMore = null;
    target.subscribeLayout = null;
    target.bottomLine = null;
  }
}
