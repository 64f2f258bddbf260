/*
 * Looks up the header, divider, text view and service icon of IxneLorRecycleActivity by id, and
 * sends taps on ivService, rlSearch and rlSvip to its onClick. The three clickable views are also
 * kept in fields so that unbind can remove their listeners. unbind throws if it is called a second
 * time.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.mjb.spqsy.R;

public class IxneLorRecycleActivity_ViewBinding implements Unbinder {
    public IxneLorRecycleActivity activity;

    /**
     * These three views are kept only so unbind can detach the click listeners set on them.
     */
    public View serviceView;
    public View searchView;
    public View svipView;

    public IxneLorRecycleActivity_ViewBinding(final IxneLorRecycleActivity target, View source) {
        this.activity = target;

        View view;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.recycleLine = Utils.findRequiredView(source, R.id.recycleLine, "field 'recycleLine'");
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
        // tvRecyclable is looked up only so that a missing or wrongly typed view fails here; the
        // result is not stored.
        Utils.findRequiredViewAsType(source, R.id.tvRecyclable, "field 'tvRecyclable'", TextView.class);
        // ivService is both stored on the activity and given a click listener.
        view = Utils.findRequiredView(source, R.id.ivService, "field 'ivService' and method 'onClick'");
        target.ivService = Utils.castView(view, R.id.ivService, "field 'ivService'", ImageView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // rlSearch and rlSvip have no activity field; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSvip, "method 'onClick'");
        svipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IxneLorRecycleActivity target = activity;
        // Guards against a second call, because activity was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.header = null;
        target.recycleLine = null;
        target.tvText1 = null;
        target.ivService = null;

        // Clearing each listener releases the reference that its anonymous listener holds to the
        // activity.
        serviceView.setOnClickListener(null);
        serviceView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        svipView.setOnClickListener(null);
        svipView = null;
    }
}
