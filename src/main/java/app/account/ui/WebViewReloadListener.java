/*
 * Popup menu action that reloads the current page through WebView.reload() and then dismisses the
 * popup.
 */
package app.account.ui;

import android.view.View;

import com.a3733.gamebox.ui.etc.WebViewActivity;

public class WebViewReloadListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public WebViewReloadListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
        activity.popupWindow.dismiss();
    }
}
