/*
 * Connects ServiceCenterActivity to its inflated layout. The constructor looks up three text views
 * into the activity's fields and attaches debounced click listeners to three more views. Each
 * listener forwards the clicked view to activity.onClick, which can then tell the views apart by
 * id. The binder keeps the clickable views itself so that unbind can detach their listeners later.
 * unbind clears everything once, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a null target is how a repeated unbind is detected.
     */
    public ServiceCenterActivity target;
    /**
     * The clickable views are held only so unbind can remove their listeners; the activity has no
     * fields for them.
     */
    public View viewTvContactMe;
    public View viewTvJoinGroup;
    public View viewTvCall;

    public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity activity, View view) {
        this.target = activity;
        activity.tvKefuQQNum = Utils.findRequiredViewAsType(view, R.id.tvKefuQQNum, "field 'tvKefuQQNum'", TextView.class);
        // findRequiredView throws when the id is missing from the layout, so a layout lacking any
        // of these ids fails while binding rather than on the first click.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvContactMe, "field 'tvContactMe' and method 'onClick'");
        // only checks the view type, the activity keeps no field for it
        Utils.castView(findRequiredView, R.id.tvContactMe, "field 'tvContactMe'", TextView.class);
        this.viewTvContactMe = findRequiredView;
        // The listener captures the final activity parameter rather than target, so it keeps
        // reaching the activity until unbind removes it from the view.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        activity.tvQQGroupNum = Utils.findRequiredViewAsType(view, R.id.tvQQGroupNum, "field 'tvQQGroupNum'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvJoinGroup, "field 'tvJoinGroup' and method 'onClick'");
        Utils.castView(findRequiredView2, R.id.tvJoinGroup, "field 'tvJoinGroup'", TextView.class);
        this.viewTvJoinGroup = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
        activity.tvKefuTelNum = Utils.findRequiredViewAsType(view, R.id.tvKefuTelNum, "field 'tvKefuTelNum'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tvCall, "field 'tvCall' and method 'onClick'");
        Utils.castView(findRequiredView3, R.id.tvCall, "field 'tvCall'", TextView.class);
        this.viewTvCall = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceCenterActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.tvKefuQQNum = null;
            activity.tvQQGroupNum = null;
            activity.tvKefuTelNum = null;
            // The listeners hold the activity, so removing them drops the link from these views
            // back to the activity.
            this.viewTvContactMe.setOnClickListener(null);
            this.viewTvContactMe = null;
            this.viewTvJoinGroup.setOnClickListener(null);
            this.viewTvJoinGroup = null;
            this.viewTvCall.setOnClickListener(null);
            this.viewTvCall = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
