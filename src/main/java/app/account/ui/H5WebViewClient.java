/*
 * Web client for the H5 page. After each load it stores the page title as the share title. It
 * keeps every navigation inside the WebView except links starting with "weixin" or "mqq", which
 * are handed to an outside handler.
 */
package app.account.ui;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a3733.gamebox.ui.etc.H5WebViewActivity;
import com.a3733.gamebox.util.WebViewUtils;
import lib.common.base.util.IntentUtils;

public class H5WebViewClient extends WebViewUtils.MyWebViewClient {

    public final H5WebViewActivity activity;

    public H5WebViewClient(H5WebViewActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        // A title the activity treats as empty falls back to the fixed generic browsing title.
        if (H5WebViewActivity.isEmptyText(activity, title)) {
            title = "网页浏览";
        }

        activity.shareTitle = title;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin") || url.startsWith("mqq")) { // weixin、mqq 链接交给外部处理
            IntentUtils.openInBrowser(H5WebViewActivity.getSelf(activity), url);
        } else {
            view.loadUrl(url);
        }
        // Both branches return true, so the WebView never loads a URL by itself; in-app loading
        // always goes through the explicit loadUrl call.
        return true;
    }

}
