/*
 * Binds DownloadFragment's btnStopAll field and sends clicks on both the stop-all and delete-all
 * buttons to the fragment's single onClick, which tells them apart by view id. Both listeners are
 * DebouncingOnClickListener instances. The two views are kept in fields only so unbind can detach
 * their listeners. unbind can succeed once, and a second call throws.
 */
package com.a3733.gamebox.ui.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class DownloadFragment_ViewBinding implements Unbinder {

    public DownloadFragment fragment;
    public View stopAllView;
    public View deleteAllView;

    public DownloadFragment_ViewBinding(final DownloadFragment fragment, View source) {
        this.fragment = fragment;

        View view;
        view = Utils.findRequiredView(source, R.id.btnStopAll,
                "field 'btnStopAll' and method 'onClick'");
        fragment.btnStopAll = Utils.castView(view, R.id.btnStopAll,
                "field 'btnStopAll'", TextView.class);
        stopAllView = view;
        // The listener captures the fragment, so it must be removed in unbind to let go of it.
        stopAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnDelAll, "method 'onClick'");
        deleteAllView = view;
        deleteAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }


    @Override
    public void unbind() {
        DownloadFragment fragment = this.fragment;
        // A null fragment means unbind already ran, so a second call throws here.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.btnStopAll = null;
        stopAllView.setOnClickListener(null);
        stopAllView = null;
        deleteAllView.setOnClickListener(null);
        deleteAllView = null;
    }
}
