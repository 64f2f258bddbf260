/*
 * Decides which dialog follows the password check. A success with a nonzero code asks the user to
 * confirm unbinding WeChat, and a success with code 0 does nothing. A failure prompts the user to
 * set a password first and can open the password screen.
 */
package app.account.ui;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;

public class BindCheckCallback extends HttpCallback {

    /**
     * Package-private so the two dialog listeners can reach the activity through it.
     */
    final AccountSafeBindCheckConsumer consumer;

    public BindCheckCallback(AccountSafeBindCheckConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanBase hasPwdJBean = (JBeanBase) t;
        if (hasPwdJBean.getCode() != 0) {
            ViewUtils.showConfirmDialog(AccountSafeActivity.getUnbindConfirmContext(consumer.activity),
                    "是否确认解除绑定当前微信号，解绑定后将不可使用微信号快捷登录！",
                    new UnbindWeChatDialogListener(this));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.showConfirmDialog(AccountSafeActivity.getSetPasswordTipContext(consumer.activity),
                "您当前账号还未设置密码，请先设置密码后再尝试解绑", new ResetPasswordDialogListener(this));
    }
}
