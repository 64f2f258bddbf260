/*
 * Shows a web page inside a fragment. initData reads the title, url and status-bar flag from the
 * arguments. initView then pads the title bar if asked, sets the title, configures the WebView
 * through WebViewUtils.initWebView with this fragment's refresh layout, progress bar and client,
 * and loads the URL. The client comes from the separate createWebViewClient method, so a subclass
 * can supply another one.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseFragment;

import com.a3733.gamebox.util.WebViewUtils;
import com.mjb.spqsy.R;

import app.account.ui.WebViewFragmentReloadListener;

import common.view.ViewUtils;

/**
 * A web page shown inside a fragment, with a title bar and a reload button. Arguments: "title",
 * "url" and "trans_status_bar" (pad the title bar below a translucent status bar).
 */
public class WebViewFragment extends HMBaseFragment {

    @BindView(R.id.layoutTitle)
    public View layoutTitle;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.btnReload)
    public View btnReload;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Copied from the base fragment's activity field in initData, then handed to initWebView.
     */
    public Activity hostActivity;
    public String title;
    public String url;
    public boolean transStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initData() {
        hostActivity = activity;
        Bundle args = getArguments();
        // Without arguments every field keeps its default: null title and url, and no status-bar
        // padding.
        if (args != null) {
            title = args.getString("title");
            url = args.getString("url");
            transStatusBar = args.getBoolean("trans_status_bar", false);
        }
    }

    @Override
    public void initView(View contentView, ViewGroup container, Bundle savedInstanceState) {
        if (transStatusBar) {
            // Only the top padding changes, and it is replaced by the status-bar height rather
            // than added to. The other three sides keep the layout's padding.
            layoutTitle.setPadding(layoutTitle.getPaddingLeft(), ViewUtils.getStatusBarHeight(getResources()),
                    layoutTitle.getPaddingRight(), layoutTitle.getPaddingBottom());
        }
        tvTitle.setText(title);
        // The client is created here through createWebViewClient, so an override of that method
        // takes effect before the first page loads.
        WebViewUtils.initWebView(webView, hostActivity, swipeRefreshLayout, progressBar, createWebViewClient());
        btnReload.setOnClickListener(new WebViewFragmentReloadListener(this));
        loadUrl();
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout);
    }

    public void loadUrl() {
        webView.loadUrl(url);
    }
}
