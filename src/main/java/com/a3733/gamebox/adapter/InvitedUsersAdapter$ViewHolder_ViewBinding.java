/*
 * Connects the two text views of an invited-user row to tvOrderId and tvCreateTime of
 * InvitedUsersAdapter.ViewHolder by id, throwing if either view is missing, and clears both fields
 * in unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class InvitedUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InvitedUsersAdapter.ViewHolder target;

  public InvitedUsersAdapter$ViewHolder_ViewBinding(InvitedUsersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitedUsersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.tvOrderId = null;
    target.tvCreateTime = null;
  }
}
