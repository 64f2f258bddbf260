/*
 * Connects MainGameFragment's annotated fields and its onClick handler to the inflated layout. The
 * constructor finds each view by id in source and casts it into the matching target field. For the
 * six clickable views it keeps a reference and attaches a DebouncingOnClickListener that forwards
 * to target.onClick. unbind reverses this: it clears the target's fields, detaches every listener
 * and drops the stored views, after which a second call throws.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

public class MainGameFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeat unbind is detected.
     */
    public MainGameFragment target;

    /**
     * Clickable views kept here, apart from the target's fields, so unbind can still remove their
     * listeners after clearing those fields; ivQrCode has no field on the target and is held only
     * here.
     */
    public View viewQrCode;
    public View viewSearch;
    public View viewTimeLimitWelfare;
    public View viewDownloadBadge;
    public View viewLimitWelfareCertification;
    public View viewFirstReceiveCoupon;

    public MainGameFragment_ViewBinding(final MainGameFragment target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is missing from the
        // layout, and castView throws when the view is not of the named class; the text argument
        // names the field or method in that message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        View downloadBadgeView = Utils.findRequiredView(source, R.id.downloadBadgeView, "field 'downloadBadgeView' and method 'onClick'");
        target.downloadBadgeView = Utils.castView(downloadBadgeView, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        viewDownloadBadge = downloadBadgeView;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick hands the view to
        // the fragment's shared onClick, which switches on its id.
        downloadBadgeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvTimeLimitWelfare = Utils.findRequiredView(source, R.id.tvTimeLimitWelfare, "field 'tvTimeLimitWelfare' and method 'onClick'");
        target.tvTimeLimitWelfare = Utils.castView(tvTimeLimitWelfare, R.id.tvTimeLimitWelfare, "field 'tvTimeLimitWelfare'", TextView.class);
        viewTimeLimitWelfare = tvTimeLimitWelfare;
        tvTimeLimitWelfare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only; its taps are not routed to onClick.
        target.llWelfareEnter = Utils.findRequiredViewAsType(source, R.id.llWelfareEnter, "field 'llWelfareEnter'", LinearLayout.class);
        View ivLimitWelfareCertification = Utils.findRequiredView(source, R.id.ivLimitWelfareCertification, "field 'ivLimitWelfareCertification' and method 'onClick'");
        target.ivLimitWelfareCertification = Utils.castView(ivLimitWelfareCertification, R.id.ivLimitWelfareCertification, "field 'ivLimitWelfareCertification'", ImageView.class);
        viewLimitWelfareCertification = ivLimitWelfareCertification;
        ivLimitWelfareCertification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ivFirstReceiveCoupon = Utils.findRequiredView(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon' and method 'onClick'");
        target.ivFirstReceiveCoupon = Utils.castView(ivFirstReceiveCoupon, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
        viewFirstReceiveCoupon = ivFirstReceiveCoupon;
        ivFirstReceiveCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btnSearch = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(btnSearch, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        viewSearch = btnSearch;
        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivTopBarBg and topContainer are layout targets only, with no click listener.
        target.ivTopBarBg = Utils.findRequiredViewAsType(source, R.id.ivTopBarBg, "field 'ivTopBarBg'", ImageView.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
        // Looked up for its click alone, since MainGameFragment keeps no field for the QR code
        // view.
        View ivQrCode = Utils.findRequiredView(source, R.id.ivQrCode, "method 'onClick'");

        viewQrCode = ivQrCode;
        viewQrCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainGameFragment target = this.target;
        // Unbinding twice throws IllegalStateException, because target was cleared the first time.
        if ( target == null ) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled first so the fragment's null checks treat the views as gone; the
        // stored views then lose their listeners so they no longer call into the fragment.
        target.tabLayout = null;
        target.downloadBadgeView = null;
        target.tvTimeLimitWelfare = null;
        target.llWelfareEnter = null;
        target.ivLimitWelfareCertification = null;
        target.ivFirstReceiveCoupon = null;
        target.btnSearch = null;
        target.ivTopBarBg = null;
        target.topContainer = null;
        viewDownloadBadge.setOnClickListener(null);
        viewDownloadBadge = null;
        viewTimeLimitWelfare.setOnClickListener(null);
        viewTimeLimitWelfare = null;
        viewLimitWelfareCertification.setOnClickListener(null);
        viewLimitWelfareCertification = null;
        viewFirstReceiveCoupon.setOnClickListener(null);
        viewFirstReceiveCoupon = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewQrCode.setOnClickListener(null);
        viewQrCode = null;
    }
}
