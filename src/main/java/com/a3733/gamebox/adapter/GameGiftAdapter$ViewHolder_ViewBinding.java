/*
 * Binds a gift row holder to the twelve views that its bind method fills. Each view is found by id
 * in the row and assigned to the matching holder field, and unbind sets all of them back to null.
 * The quoted field names appear in the exception thrown when a required view is missing from the
 * layout.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GiftCodeButton;
import com.mjb.spqsy.R;

public class GameGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameGiftAdapter.ViewHolder target;

  public GameGiftAdapter$ViewHolder_ViewBinding(GameGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
    // layoutRemain is kept as a plain View with no cast, since the holder only changes its
    // visibility.
    target.layoutRemain = Utils.findRequiredView(source, R.id.layoutRemain, "field 'layoutRemain'");
    target.tvRemainState = Utils.findRequiredViewAsType(source, R.id.tvRemainState, "field 'tvRemainState'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    // The two buttons are looked up with their own types, so the holder can call GiftCodeButton's
    // init and refresh and set the join button's visibility.
    target.btnGiftCode = Utils.findRequiredViewAsType(source, R.id.btnGiftCode, "field 'btnGiftCode'", GiftCodeButton.class);
    target.btnJoinGroup = Utils.findRequiredViewAsType(source, R.id.btnJoinGroup, "field 'btnJoinGroup'", Button.class);
  }

  @Override
  public void unbind() {
    GameGiftAdapter.ViewHolder target = this.target;
    // A second call throws, because the first one nulls target before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvTimeLimit = null;
    target.tvExtra = null;
    target.layoutRemain = null;
    target.tvRemainState = null;
    target.progressBar = null;
    target.tvRemain = null;
    target.btnGiftCode = null;
    target.btnJoinGroup = null;
  }
}
