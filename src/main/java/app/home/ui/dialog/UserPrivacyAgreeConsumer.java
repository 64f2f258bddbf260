/*
 * Records agreement to the privacy and permission tips by storing false under the show-tips
 * preference key. It then notifies the positive listener when one is set and dismisses the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;

import app.core.AppPrefs;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

public class UserPrivacyAgreeConsumer implements Consumer<Object> {
    public final UserPrivacyAndPermissionTipsDialog dialog;

    public UserPrivacyAgreeConsumer(UserPrivacyAndPermissionTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // The flag is written before the listener runs, so it is stored even if the callback
        // throws.
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "show_privacy_and_permission_tips", false);
        if (dialog.mListener != null) {
            dialog.mListener.onPositiveListener();
        }
        dialog.dismiss();
    }
}
