/*
 * Popup menu action that shares the current page through ShareHelper. It uses the page title as
 * both the share title and the text, and the page URL as the link, then dismisses the popup.
 */
package app.account.ui;

import android.view.View;

import cn.sharesdk.ShareInfo;

import app.comment.ShareHelper;

import com.a3733.gamebox.ui.etc.WebViewActivity;

public class WebViewShareListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public WebViewShareListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(activity.pageTitle);
        shareInfo.setText(activity.pageTitle);
        shareInfo.setUrl(activity.pageUrl);
        ShareHelper.share(activity.self, shareInfo);
        activity.popupWindow.dismiss();
    }
}
