/*
 * Handles declining the privacy tips by notifying the negative listener when set and dismissing
 * the dialog. The preference that the agree path writes is left untouched.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;

import io.reactivex.functions.Consumer;

public class UserPrivacyDisagreeConsumer implements Consumer<Object> {
    public final UserPrivacyAndPermissionTipsDialog dialog;

    public UserPrivacyDisagreeConsumer(UserPrivacyAndPermissionTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        if (dialog.mListener != null) {
            dialog.mListener.onNegativeListener();
        }
        dialog.dismiss();
    }
}
