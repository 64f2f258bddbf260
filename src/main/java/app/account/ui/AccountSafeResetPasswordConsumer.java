/*
 * Starts the password reset screen from the account security screen's context. The event value is
 * ignored, so any emission triggers the navigation.
 */
package app.account.ui;

import com.a3733.gamebox.ui.account.ResetPasswordActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class AccountSafeResetPasswordConsumer implements Consumer<Object> {

    private final AccountSafeActivity activity;

    public AccountSafeResetPasswordConsumer(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        IntentUtils.start(AccountSafeActivity.getResetPasswordContext(activity), ResetPasswordActivity.class);
    }
}
