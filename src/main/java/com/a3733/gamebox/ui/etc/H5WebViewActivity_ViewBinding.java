/*
 * ButterKnife binding for H5WebViewActivity. The constructor looks up the web view, refresh layout
 * and progress bar in the source view and assigns them to the activity's fields. unbind nulls
 * those fields again and may run only once; a second call throws.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class H5WebViewActivity_ViewBinding implements Unbinder {
    public H5WebViewActivity target;

    /**
     * findRequiredViewAsType throws when an id is missing or the view has another type, so a
     * layout without these views fails here at bind time rather than later.
     */
    public H5WebViewActivity_ViewBinding(H5WebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        H5WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
    }
}
