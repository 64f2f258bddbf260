/*
 * Attaches the five text views of one experience record row to UserExpRecordAdapter.ViewHolder and
 * clears them in unbind. The lookups throw unless the inflated row layout holds every id with the
 * expected view type, including tvOrderId and tvResult, which the holder later hides.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class UserExpRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserExpRecordAdapter.ViewHolder target;

  public UserExpRecordAdapter$ViewHolder_ViewBinding(UserExpRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tvRuleName, "field 'tvRuleName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
  }

  @Override
  public void unbind() {
    UserExpRecordAdapter.ViewHolder target = this.target;
    // A binding can be unbound only once; the nulled target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateTime = null;
    target.tvRuleName = null;
    target.tvNum = null;
    target.tvResult = null;
    target.tvOrderId = null;
  }
}
