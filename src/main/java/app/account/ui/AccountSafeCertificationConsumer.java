/*
 * Starts the certification screen from the account security screen's context. The event value is
 * ignored, so any emission triggers the navigation.
 */
package app.account.ui;

import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class AccountSafeCertificationConsumer implements Consumer<Object> {

    private final AccountSafeActivity activity;

    public AccountSafeCertificationConsumer(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        IntentUtils.start(AccountSafeActivity.getCertificationContext(activity), CertificationActivity.class);
    }
}
