/*
 * Sends the WeChat unbind request when BindCheckCallback's confirm dialog is clicked, reaching the
 * activity through the callback's consumer. It then updates the screen from the response.
 */
package app.account.ui;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.widget.dialog.UnBindWeChatTipDialog;

import app.net.HttpCallback;
import app.net.MainApi;

import lib.util.ToastUtils;

//解绑微信
public class UnbindWeChatDialogListener implements DialogInterface.OnClickListener {
    private final BindCheckCallback outer;

    public UnbindWeChatDialogListener(BindCheckCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainApi.instance.unbindWechat(AccountSafeActivity.getUnbindRequestContext(outer.consumer.activity),
                null, new HttpCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        JBeanBase jBeanBase = (JBeanBase) t;
                        // The server message is shown for every successful response, before the
                        // code is checked.
                        ToastUtils.show(AccountSafeActivity.getUnbindToastContext(outer.consumer.activity),
                                jBeanBase.getMsg());
                        // Only a nonzero code resets the row to its binding label, shows the
                        // unbind tip dialog and passes null to updateWxNickname. Code 0 leaves the
                        // screen as it was apart from the toast.
                        if (jBeanBase.getCode() != 0) {
                            outer.consumer.activity.itemWxUnBind.setRightText("设置绑定");
                            new UnBindWeChatTipDialog(outer.consumer.activity.self).show();
                            AccountSafeActivity.updateWxNickname(outer.consumer.activity, null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
