/*
 * Binds the activity's view fields to views found by id in the source view and clears them again
 * on unbind. Construct it once per bind; unbind may run only once.
 */
package com.a3733.gamebox.ui.collect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.mjb.spqsy.R;

public class GameCollectMainActivity_ViewBinding implements Unbinder {
  public GameCollectMainActivity target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails with an exception
   * that names the field in the description string.
   */
  public GameCollectMainActivity_ViewBinding(GameCollectMainActivity target, View source) {
    this.target = target;

    target.flRootLayout = Utils.findRequiredViewAsType(source, R.id.flRootLayout, "field 'flRootLayout'", FrameLayout.class);
    target.ivCollectBanner = Utils.findRequiredViewAsType(source, R.id.ivCollectBanner, "field 'ivCollectBanner'", ImageView.class);
    target.edge = Utils.findRequiredView(source, R.id.edge, "field 'edge'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.v_empty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'v_empty'", HMEmptyLayout.class);
  }

  @Override
  public void unbind() {
    GameCollectMainActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.flRootLayout = null;
    target.ivCollectBanner = null;
    target.edge = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.header = null;
    target.ivBack = null;
    target.v_empty = null;
  }
}
