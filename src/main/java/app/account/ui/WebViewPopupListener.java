/*
 * Binds the web screen's popup menu by handing the inflated popup view to the activity's
 * initPopupView. The width passed in is not used.
 */
package app.account.ui;

import android.view.View;

import cn.melsavio.libraries.util.CommonPopupWindowUtils;

import com.a3733.gamebox.ui.etc.WebViewActivity;

public class WebViewPopupListener implements CommonPopupWindowUtils.ViewBinder {

    private final WebViewActivity activity;

    public WebViewPopupListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View popupView, int width) {
        WebViewActivity.initPopupView(activity, popupView);
    }
}
