/*
 * Opens the WebViewActivity's current page outside the app and then closes the activity's
 * popupWindow, as the click handler of its popup menu item.
 */
package app.account.ui;

import android.view.View;

import com.a3733.gamebox.ui.etc.WebViewActivity;

import lib.common.base.util.IntentUtils;

public class WebViewOpenInBrowserListener implements View.OnClickListener {
    /**
     * Read at click time, so the URL opened is the one shown then, not the one at construction.
     */
    private final WebViewActivity activity;

    public WebViewOpenInBrowserListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the current page URL to IntentUtils.openInBrowser, then dismisses the popup.
        IntentUtils.openInBrowser(activity.self, activity.pageUrl);
        activity.popupWindow.dismiss();
    }
}
