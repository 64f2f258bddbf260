/*
 * Popup menu action that copies the page URL to the clipboard, shows a "copied" toast and then
 * dismisses the popup.
 */
package app.account.ui;

import android.view.View;

import com.a3733.gamebox.ui.etc.WebViewActivity;

import lib.util.DeviceUtils;
import lib.util.ToastUtils;

public class WebViewCopyLinkListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public WebViewCopyLinkListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceUtils.copyToClipboard(activity.self, activity.pageUrl);
        ToastUtils.show(activity.self, "已复制到剪切板");
        activity.popupWindow.dismiss();
    }
}
