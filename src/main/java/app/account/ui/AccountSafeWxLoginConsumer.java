/*
 * Receives the WeChat login result event, whose first value is treated as JSON and second as the
 * nickname. It logs both and hands them to the activity to bind the account.
 */
package app.account.ui;

import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.wxapi.WXEntryActivity;

import lib.common.base.util.LogUtils;

import io.reactivex.functions.Consumer;

public class AccountSafeWxLoginConsumer implements Consumer {

    private final AccountSafeActivity activity;

    public AccountSafeWxLoginConsumer(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        WXEntryActivity.StringPair stringPair = (WXEntryActivity.StringPair) o;
        // A null pair is ignored and no binding is attempted.
        if (stringPair != null) {
            String json = stringPair.first;
            String nickname = stringPair.second;

            LogUtils.debug("微信登录", json + "   " + nickname);
            AccountSafeActivity.bindWx(activity, json, nickname);
        }
    }
}
