/*
 * Fills the view fields of BtnBtGameListActivity by id from a root view and clears them again in
 * unbind. The constructor looks up every id with Utils.findRequiredView or findRequiredViewAsType,
 * and each call passes a field label used in the error when the id is missing or has the wrong
 * type. unbind works once: it nulls target, so a second call throws.
 */
package com.a3733.gamebox.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.widget.GameCateLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.mjb.spqsy.R;

public class BtnBtGameListActivity_ViewBinding implements Unbinder {
  public BtnBtGameListActivity target;

  public BtnBtGameListActivity_ViewBinding(BtnBtGameListActivity target, View source) {
    this.target = target;

    // rootView and content are plain View fields, so they need no type check, unlike the typed
    // lookups.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rgFilter, "field 'rgFilter'", GameCateLayout.class);
    target.llSize = Utils.findRequiredView(source, R.id.llSize, "field 'llSize'");
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
  }

  @Override
  public void unbind() {
    BtnBtGameListActivity target = this.target;
    // A null target means unbind already ran, so the repeated call is rejected instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.rootView = null;
    target.radioGroup = null;
    target.emptyLayout = null;
    target.content = null;
    target.rgFilter = null;
    target.llSize = null;
    target.tvSize = null;
    target.ivArrow = null;
    target.sizeFilter = null;
  }
}
