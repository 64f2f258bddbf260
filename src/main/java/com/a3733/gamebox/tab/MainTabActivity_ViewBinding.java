/*
 * Binds MainTabActivity's layout views: the constructor looks up each id in the source view and
 * stores it in the activity's public field, with the Utils lookups failing when an id is absent or
 * of the wrong type. unbind clears those fields and drops the activity, so bindings can be cleared
 * only once.
 */
package com.a3733.gamebox.tab;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.mjb.spqsy.R;

public class MainTabActivity_ViewBinding implements Unbinder {
  public MainTabActivity activity;

  public MainTabActivity_ViewBinding(MainTabActivity activity, View source) {
    this.activity = activity;
    activity.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    activity.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", ScaleAnimRadioGroup.class);
    activity.rbTabHome = Utils.findRequiredViewAsType(source, R.id.rbTabHome, "field 'rbTabHome'", RadioButton.class);
    activity.rbTabIxnelor = Utils.findRequiredViewAsType(source, R.id.rbTabIxnelor, "field 'rbTabIxnelor'", RadioButton.class);
    activity.rbTabComm = Utils.findRequiredViewAsType(source, R.id.rbTabComm, "field 'rbTabComm'", RadioButton.class);
    activity.rbTabVideo = Utils.findRequiredViewAsType(source, R.id.rbTabVideo, "field 'rbTabVideo'", RadioButton.class);
    activity.rbTabMine = Utils.findRequiredViewAsType(source, R.id.rbTabMine, "field 'rbTabMine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainTabActivity target = activity;
    // A second unbind finds activity already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rootView = null;
    target.rgTab = null;
    target.rbTabHome = null;
    target.rbTabIxnelor = null;
    target.rbTabComm = null;
    target.rbTabVideo = null;
    target.rbTabMine = null;
  }
}
