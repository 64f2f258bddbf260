/*
 * Deprecated WebView fragment whose client keeps all navigation inside the same WebView. Links
 * starting with "weixin" are the exception: they go to the system as an ACTION_VIEW intent. When a
 * page finishes loading, the toolbar title changes to that page's title.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.a3733.gamebox.util.WebViewUtils;

import common.view.ViewUtils;
import lib.util.ToastUtils;

@Deprecated
public class GMWebViewFragment extends WebViewFragment {

    /**
     * Packs the title, the URL and the status-bar flag into the argument bundle under "title",
     * "url" and "trans_status_bar", so they survive fragment re-creation.
     */
    public static GMWebViewFragment newInstance(String title, String url, boolean transStatusBar) {
        GMWebViewFragment fragment = new GMWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tvTitle.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // These URLs go to another app through ACTION_VIEW instead of loading here. If no
                // app takes the URL, startActivity throws, and the toast shows only the
                // exception's class name.
                if (url.startsWith("weixin")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(hostActivity, e.getClass().getSimpleName());
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true for every URL tells the WebView the host handled it, so every
                // load goes through the branch above.
                return true;
            }
        };
    }
}
