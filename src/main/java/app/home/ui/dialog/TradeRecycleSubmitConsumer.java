/*
 * Validates the trade-recycle form on submit. When it passes, it hands the selected account, the
 * server text and the SMS code to the dialog listener.
 */
package app.home.ui.dialog;

import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;

import io.reactivex.functions.Consumer;

public class TradeRecycleSubmitConsumer implements Consumer<Object> {
    public final TradeRecycleDialog dialog;

    public TradeRecycleSubmitConsumer(TradeRecycleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        String server = dialog.edtServer.getText().toString().trim();
        JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList ixneLorAccount = dialog.ixneLorAccount;
        // The server field is required only when an account is selected and that account needs a
        // game area. With no account, this check is skipped.
        if (ixneLorAccount != null) {
            if (ixneLorAccount.isNeedGameArea() && TextUtils.isEmpty(server)) {
                dialog.edtServer.requestFocus();
                dialog.edtServer.setError("请输入主要区服");
                return;
            }
        }
        // The SMS code is checked after the server, so a missing server gets focus and its error
        // first.
        String smsCode = dialog.etSecurityCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            dialog.etSecurityCode.requestFocus();
            dialog.etSecurityCode.setError("请输入验证码");
            return;
        }
        if (dialog.listener != null) {
            // The first argument is always true on this path, and the server may be empty when no
            // area is needed.
            dialog.listener.onSubmit(true, dialog.ixneLorAccount, server, smsCode);
        }
    }
}
