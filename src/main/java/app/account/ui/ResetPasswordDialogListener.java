/*
 * Opens the password screen when BindCheckCallback's set-password prompt is clicked. The button
 * index is ignored, so any button that reports a click leads there. The context comes from the
 * activity, reached through the callback's consumer.
 */
package app.account.ui;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.account.ResetPasswordActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import lib.common.base.util.IntentUtils;

//设置密码
public class ResetPasswordDialogListener implements DialogInterface.OnClickListener {
    private final BindCheckCallback callback;

    public ResetPasswordDialogListener(BindCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentUtils.start(AccountSafeActivity.getSetPasswordContext(callback.consumer.activity), ResetPasswordActivity.class);
    }
}
