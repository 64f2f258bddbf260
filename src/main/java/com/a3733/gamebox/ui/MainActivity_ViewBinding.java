/*
 * Wires MainActivity's views from the inflated layout: the red point, four tab buttons, the tab
 * group, the root view, the middle view and the gold layout. It implements butterknife's Unbinder.
 * Each lookup throws an exception naming the field if the id is missing or the view has another
 * class, so the layout must hold all of these ids. unbind() nulls the same set of fields and may
 * run only once.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.mjb.spqsy.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind().
     */
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // redPoint, rootView and viewMiddle are bound as plain Views, so only their presence is
        // checked.
        target.redPoint = Utils.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
        target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rbTab1, "field 'rbTab1'", RedPointRadioButton.class);
        target.rbTab5 = Utils.findRequiredViewAsType(source, R.id.rbTab5, "field 'rbTab5'", RedPointRadioButton.class);
        target.rbTab6 = Utils.findRequiredViewAsType(source, R.id.rbTab6, "field 'rbTab6'", RedPointRadioButton.class);
        target.rbTab7 = Utils.findRequiredViewAsType(source, R.id.rbTab7, "field 'rbTab7'", RedPointRadioButton.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", ScaleAnimRadioGroup.class);
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
        target.rlMainGold = Utils.findRequiredViewAsType(source, R.id.rlMainGold, "field 'rlMainGold'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A repeated unbind() throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must mirror the constructor field for field, or the activity keeps a view reference
        // after unbinding.
        target.redPoint = null;
        target.rbTab1 = null;
        target.rbTab5 = null;
        target.rbTab6 = null;
        target.rbTab7 = null;
        target.rgTab = null;
        target.rootView = null;
        target.viewMiddle = null;
        target.rlMainGold = null;
    }
}
