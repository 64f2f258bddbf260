/*
 * Binds InviteFriendsActivity's annotated view fields to views looked up by id in a source view,
 * and clears them again on unbind. The constructor fills every field. unbind nulls the same set of
 * fields, and it may be called only once.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    public InviteFriendsActivity target;

    /**
     * Each findRequired call throws if the id is missing from source. The AsType variants also
     * cast the view to the field's declared type. itemIncome and itemCount stay plain Views.
     */
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;

        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
        target.btnInviteFriends = Utils.findRequiredViewAsType(source, R.id.btnInviteFriends, "field 'btnInviteFriends'", Button.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.btnGoldRecord = Utils.findRequiredViewAsType(source, R.id.btnGoldRecord, "field 'btnGoldRecord'", Button.class);
        target.btnGoldShop = Utils.findRequiredViewAsType(source, R.id.btnGoldShop, "field 'btnGoldShop'", Button.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
        target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tvUserNum, "field 'tvUserNum'", TextView.class);
        target.itemIncome = Utils.findRequiredView(source, R.id.itemIncome, "field 'itemIncome'");
        target.itemCount = Utils.findRequiredView(source, R.id.itemCount, "field 'itemCount'");
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so this binding no longer holds the activity even while
        // its fields are being cleared.
        this.target = null;

        target.tvRules = null;
        target.btnInviteFriends = null;
        target.btnBack = null;
        target.btnGoldRecord = null;
        target.btnGoldShop = null;
        target.layoutTop = null;
        target.tvGoldNum = null;
        target.tvUserNum = null;
        target.itemIncome = null;
        target.itemCount = null;
    }
}
