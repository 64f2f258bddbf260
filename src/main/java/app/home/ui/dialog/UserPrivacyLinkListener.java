/*
 * Opens any link tapped in the privacy tips text in WebViewActivity without a status bar, using
 * the dialog's context. The dialog stays open.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;

public class UserPrivacyLinkListener implements URLSpanUtil.OnUrlClickListener {
    public final UserPrivacyAndPermissionTipsDialog dialog;

    public UserPrivacyLinkListener(UserPrivacyAndPermissionTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUrlClick(String url) {
        WebViewActivity.startNoStatusBar(dialog.getContext(), url);
    }
}
