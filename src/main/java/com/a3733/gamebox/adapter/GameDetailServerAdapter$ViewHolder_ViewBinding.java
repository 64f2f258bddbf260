/*
 * Wires a server-list row holder to its views: the constructor finds the remind button, time text
 * and name text in the row by id and stores them on the holder. unbind drops those references so
 * the holder no longer keeps the row's views.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RemindMeButton;
import com.mjb.spqsy.R;

public class GameDetailServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameDetailServerAdapter.ViewHolder target;

  public GameDetailServerAdapter$ViewHolder_ViewBinding(GameDetailServerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btnRemindMe = Utils.findRequiredViewAsType(source, R.id.btnRemindMe, "field 'btnRemindMe'", RemindMeButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetailServerAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRemindMe = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
