/*
 * Connects a MainGoldFragment to the views of its layout. The constructor finds each of the
 * sixteen bound views by id in source and stores it in the matching public field, and unbind nulls
 * the same sixteen fields. No click listeners are set here, because the fragment attaches its own
 * in initView. unbind may run only once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class MainGoldFragment_ViewBinding implements Unbinder {

  public MainGoldFragment target;

  public MainGoldFragment_ViewBinding(MainGoldFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the id to exist and casts the view to the given class. A
    // missing id or a wrong type fails at bind time, and the quoted field name appears in the
    // message.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.rlClockIn = Utils.findRequiredViewAsType(source,R.id.rlClockIn, "field 'rlClockIn'", RelativeLayout.class);
    target.tvClockIn = Utils.findRequiredViewAsType(source, R.id.tvClockIn, "field 'tvClockIn'", TextView.class);
    target.tvClockInReward = Utils.findRequiredViewAsType(source, R.id.tvClockInReward, "field 'tvClockInReward'", TextView.class);
    // From here the views are bound as plain View, so only their presence is checked and no cast
    // is made.
    target.rlPtbLayout = Utils.findRequiredView(source, R.id.rlPtbLayout, "field 'rlPtbLayout'");
    target.llInviteFriend = Utils.findRequiredView(source, R.id.llInviteFriend, "field 'llInviteFriend'");
    target.llDownLoadTask = Utils.findRequiredView(source, R.id.llDownLoadTask, "field 'llDownLoadTask'");
    target.llGoldTurnTable = Utils.findRequiredView(source, R.id.llGoldTurnTable, "field 'llGoldTurnTable'");
    target.llEveryDayMission = Utils.findRequiredView(source, R.id.llEveryDayMission, "field 'llEveryDayMission'");
    target.llNewPeopleMission = Utils.findRequiredView(source, R.id.llNewPeopleMission, "field 'llNewPeopleMission'");
    target.llSuccessMission = Utils.findRequiredView(source, R.id.llSuccessMission, "field 'llSuccessMission'");
    target.rlTopLayout = Utils.findRequiredView(source, R.id.rlTopLayout, "field 'rlTopLayout'");
    target.redPointEveryDay = Utils.findRequiredView(source, R.id.redPointEveryDay, "field 'redPointEveryDay'");
    target.redPointNewPeople = Utils.findRequiredView(source, R.id.redPointNewPeople, "field 'redPointNewPeople'");
    target.redPointSuccess = Utils.findRequiredView(source, R.id.redPointSuccess, "field 'redPointSuccess'");
  }

  @Override
  public void unbind() {
    MainGoldFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so after unbind the fragment no longer
    // references the layout's views and any access to them finds null.
    target.tvGoldNum = null;
    target.ivFirstReceiveCoupon = null;
    target.rlClockIn = null;
    target.tvClockIn = null;
    target.tvClockInReward = null;
    target.rlPtbLayout = null;
    target.llInviteFriend = null;
    target.llDownLoadTask = null;
    target.llGoldTurnTable = null;
    target.llEveryDayMission = null;
    target.llNewPeopleMission = null;
    target.llSuccessMission = null;
    target.rlTopLayout = null;
    target.redPointEveryDay = null;
    target.redPointNewPeople = null;
    target.redPointSuccess = null;
  }
}
