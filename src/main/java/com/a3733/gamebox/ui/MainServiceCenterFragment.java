/*
 * Customer-service page shown in a web view. newInstance packs the title, url, status-bar flag and
 * a header map into the fragment arguments. initData reads the map back after the base class reads
 * its own arguments. loadUrl then sends those headers with the page request when a map exists, and
 * otherwise falls back to the base load.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;

import com.a3733.gamebox.ui.etc.WebViewFragment;

import java.util.HashMap;

/**
 * 客服中心 tab of the main screen: the customer-service web page, loaded with extra request
 * headers (the channel as agent_id).
 */
public class MainServiceCenterFragment extends WebViewFragment {

    /**
     * Null when no map was passed; loadUrl then uses the base load path.
     */
    public HashMap<String, String> headers;

    public static MainServiceCenterFragment newInstance(boolean transStatusBar, String url, HashMap<String, String> headers) {
        MainServiceCenterFragment fragment = new MainServiceCenterFragment();
        Bundle args = new Bundle();
        args.putString("title", "客服中心");
        args.putString("url", url);
        args.putBoolean("trans_status_bar", transStatusBar);
        // HashMap is Serializable, which lets it travel in the Bundle; a null map is stored as
        // null.
        args.putSerializable("headers", headers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // The base initData runs first, so the base class has read its arguments before the
        // headers are read.
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            headers = (HashMap<String, String>) args.getSerializable("headers");
        }
    }

    @Override
    public void loadUrl() {
        if (headers == null) {
            super.loadUrl();
        } else {
            // WebView sends these headers with this load only, not with later navigation inside
            // the page.
            webView.loadUrl(url, headers);
        }
    }
}
