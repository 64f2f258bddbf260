/*
 * ButterKnife binding for WebViewActivity. The constructor fills the activity's view fields from
 * source and wires four views to its onClick through DebouncingOnClickListener. It keeps those
 * four views in its own fields, since two of them, ivWeekMonthBack and ivWeekMonthClose, have no
 * field on the activity. unbind nulls the activity fields, then detaches and forgets the four
 * listeners; it may run only once.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    public WebViewActivity target;

    /**
     * Kept so unbind can remove the click listeners. The activity fields are already null by then,
     * and two of these views have no activity field at all.
     */
    public View viewBtnClose;
    public View viewIvWeekMonthBack;
    public View viewIvWeekMonthAction;
    public View viewIvWeekMonthClose;

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        // Reused as a scratch variable for each view that gets a click listener.
        View view;
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The description string goes into the exception if the id is missing, naming both the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
        target.btnClose = view;
        viewBtnClose = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled.
        // All four views call the same target.onClick, which therefore gets the clicked view to
        // tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWeekMonthTitle = Utils.findRequiredViewAsType(source, R.id.tvWeekMonthTitle, "field 'tvWeekMonthTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivWeekMonthAction, "field 'ivWeekMonthAction' and method 'onClick'");
        // castView type-checks the view already found, so the lookup is not repeated for the typed
        // field.
        target.ivWeekMonthAction = Utils.castView(view, R.id.ivWeekMonthAction, "field 'ivWeekMonthAction'", ImageView.class);
        viewIvWeekMonthAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlWeekMonthCard = Utils.findRequiredViewAsType(source, R.id.rlWeekMonthCard, "field 'rlWeekMonthCard'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        // Only the click is bound here. The binding's own field is the single reference unbind has
        // to this view.
        view = Utils.findRequiredView(source, R.id.ivWeekMonthBack, "method 'onClick'");
        viewIvWeekMonthBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWeekMonthClose, "method 'onClick'");
        viewIvWeekMonthClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws rather than clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
        target.webView = null;
        target.tvTitle = null;
        target.btnClose = null;
        target.tvWeekMonthTitle = null;
        target.ivWeekMonthAction = null;
        target.rlWeekMonthCard = null;
        target.ivClose = null;

        // Listeners are removed only after the activity fields are cleared, so a late click cannot
        // reach the unbound activity.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewIvWeekMonthBack.setOnClickListener(null);
        viewIvWeekMonthBack = null;
        viewIvWeekMonthAction.setOnClickListener(null);
        viewIvWeekMonthAction = null;
        viewIvWeekMonthClose.setOnClickListener(null);
        viewIvWeekMonthClose = null;
    }
}
