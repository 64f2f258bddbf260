/*
 * ButterKnife binding for WebViewFragment. The constructor assigns the fragment's six @BindView
 * fields from the inflated source view, and unbind sets them back to null. layoutTitle and
 * btnReload are plain Views, so findRequiredView fetches them without a type check.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class WebViewFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null target means the bindings are already gone, and any further unbind
     * throws.
     */
    public WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        target.layoutTitle = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnReload = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Each required lookup throws at bind time if its id is missing from the fragment layout,
        // or if the view has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle = null;
        target.tvTitle = null;
        target.btnReload = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
        target.webView = null;
    }
}
