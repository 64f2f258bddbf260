/*
 * Attaches the avatar and the two experience text views of the experience header row to
 * UserExpRecordAdapter.HeaderViewHolder, and clears those fields in unbind; each lookup throws if
 * its id is missing from the inflated header layout.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class UserExpRecordAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public UserExpRecordAdapter.HeaderViewHolder target;

  public UserExpRecordAdapter$HeaderViewHolder_ViewBinding(UserExpRecordAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    UserExpRecordAdapter.HeaderViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvExp = null;
    target.tvNext = null;
  }
}
