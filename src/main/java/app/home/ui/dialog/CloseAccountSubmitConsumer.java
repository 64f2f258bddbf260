/*
 * Validates the close-account dialog on submit and passes the trimmed verification code to the
 * dialog's listener.
 */
package app.home.ui.dialog;

import android.text.TextUtils;

import com.a3733.gamebox.widget.dialog.CloseAccountDialog;

import io.reactivex.functions.Consumer;

import lib.util.ToastUtils;

public class CloseAccountSubmitConsumer implements Consumer<Object> {
    public final CloseAccountDialog dialog;

    public CloseAccountSubmitConsumer(CloseAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // The acknowledgement checkbox is checked first. When it is unchecked, only a toast is
        // shown and the code field is never read.
        if (dialog.cbCheck.isChecked()) {
            String code = dialog.etSecurityCode.getText().toString().trim();
            // A code that is blank after trimming puts focus and an error on the field instead of
            // calling the listener.
            if (!TextUtils.isEmpty(code)) {
                if (dialog.listener != null) {
                    dialog.listener.onFinish(code);
                }
            } else {
                dialog.etSecurityCode.requestFocus();
                dialog.etSecurityCode.setError("请输入验证码");
            }
        } else {
            ToastUtils.show(dialog.getContext(), "请详看提示信息，并勾选“我知道了”");
        }
    }
}
