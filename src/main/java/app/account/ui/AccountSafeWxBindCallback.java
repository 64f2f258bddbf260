/*
 * Applies the result of binding a WeChat account. The loading indicator is hidden in both
 * outcomes. On success, the returned nickname is shown on the unbind row and passed to the
 * activity.
 */
package app.account.ui;

import com.a3733.gamebox.bean.JBeanWxBind;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;

public class AccountSafeWxBindCallback extends HttpCallback {

    private final AccountSafeActivity activity;

    public AccountSafeWxBindCallback(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanWxBind jBeanWxBind = (JBeanWxBind) t;
        ViewUtils.hideLoading();
        JBeanWxBind.DataBean dataBean = jBeanWxBind.getData();
        // A response without data leaves the row and the stored nickname unchanged.
        if (dataBean != null) {
            String name = dataBean.getWxNickname();
            activity.itemWxUnBind.setRightText(name);
            AccountSafeActivity.updateWxNickname(activity, name);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.hideLoading();
    }
}
