/*
 * Web client for the full-screen page. It records the last finished URL and reports each finished
 * page together with the activity's starting URL. It also lets the shared URL interceptor handle
 * each navigation first.
 */
package app.account.ui;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.a3733.gamebox.util.WebViewUtils;

public class FullScreenWebViewClient extends WebViewUtils.MyWebViewClient {

    public final FullScreenWebViewActivity activity;
    /**
     * Holds the last URL whose load finished; it stays null until the first page completes.
     */
    public String currentUrl;

    public FullScreenWebViewClient(FullScreenWebViewActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.currentUrl = url;

        WebViewUtils.onPageLoaded(this.activity.self, this.activity.url, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When the interceptor does not take the URL, a link back to the page already shown is
        // reloaded with loadUrl and consumed. Any other URL returns false, so the WebView loads it
        // itself.
        if (!WebViewUtils.interceptUrl(activity.self, view, url, activity.url)) {
            if (currentUrl != null && currentUrl.equals(url)) {
                view.loadUrl(url);
                return true;
            }

            return false;
        }
        return true;
    }

}
