/*
 * Helpers a web screen calls around its WebView. initWebView sets it up once, wiring the given
 * MyWebViewClient, a chrome client that drives the progress bar, and the pull-to-reload gesture.
 * MyWebViewClient shows the refresh spinner from page start to page finish, so the same
 * SwipeRefreshLayout should go to both. interceptUrl decides whether a url leaves the WebView, and
 * onPageLoaded writes cookies to storage after a load.
 */
package com.a3733.gamebox.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.common.base.util.IntentUtils;

/**
 * The app's web views share one setup: JavaScript and storage on, a progress bar while a page loads,
 * pull to reload, and links to other apps (weixin, mqq, alipays, tel...) handed to the system.
 */
public class WebViewUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(final WebView webView, Activity activity, SwipeRefreshLayout swipeRefreshLayout,
                                   final ProgressBar progressBar, MyWebViewClient client) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages keep local data, and a wide viewport with overview mode scales a
        // desktop-width page to the screen width.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an https page load some plain-http content instead of blocking
        // all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // Example: progress 40 shows the bar at 40; at 100 it is hidden until the next
                    // load reports less.
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // The progress bar and the refresh layout are both optional; a null skips its part.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    webView.reload();
                }
            });
        }
    }

    /**
     * Returns true when the url was handled here: every scheme other than http(s), file and
     * javascript opens outside the app.
     */
    public static boolean interceptUrl(Activity activity, WebView view, String url, String pageUrl) {
        // The http prefix test also covers https. A null url is reported as not handled. Example:
        // a weixin link goes to IntentUtils.openInBrowser, and true is returned.
        if (url == null || url.startsWith("http") || url.startsWith("file") || url.startsWith("javascript")) {
            return false;
        }
        IntentUtils.openInBrowser(activity, url);
        return true;
    }

    /** Keeps the cookies a loaded page set (a login on the page outlives the screen). */
    public static void onPageLoaded(Activity activity, String pageUrl, String currentUrl) {
        // flush writes the in-memory cookie store to persistent storage.
        CookieManager.getInstance().flush();
    }

    /**
     * Ties the refresh spinner to page loading; with a null layout it adds nothing to a plain
     * WebViewClient.
     */
    public static class MyWebViewClient extends WebViewClient {

        public final SwipeRefreshLayout swipeRefreshLayout;

        public MyWebViewClient(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (swipeRefreshLayout != null) {
                // Starts the spinner for swipe reloads and for navigation alike; it runs until
                // onPageFinished stops it.
                swipeRefreshLayout.setRefreshing(true);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
