/*
 * Opens the bind-phone dialog on the account security screen. The activity is registered as the
 * dismiss listener before the dialog is shown, so the activity hears when the dialog closes.
 */
package app.account.ui;

import android.app.Dialog;

import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;

import io.reactivex.functions.Consumer;

public class AccountSafeBindPhoneConsumer implements Consumer<Object> {

    private final AccountSafeActivity activity;

    public AccountSafeBindPhoneConsumer(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) throws Exception {
        Dialog dialog = new BindPhoneDialog(AccountSafeActivity.getBindPhoneContext(activity));
        dialog.setOnDismissListener(activity);
        dialog.show();
    }
}
