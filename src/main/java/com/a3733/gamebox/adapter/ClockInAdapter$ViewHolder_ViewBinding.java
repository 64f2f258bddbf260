/*
 * Finds the icon, reward and title views by id in an item view and assigns them to the holder's
 * fields. Unbind sets those fields and the target to null, and it throws if called again
 * afterwards.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class ClockInAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClockInAdapter.ViewHolder target;

  public ClockInAdapter$ViewHolder_ViewBinding(ClockInAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat unbind fails at the null check above
    // instead of touching the holder again.
    this.target = null;

    target.ivIcon = null;
    target.tvReward = null;
    target.tvTitle = null;
  }
}
