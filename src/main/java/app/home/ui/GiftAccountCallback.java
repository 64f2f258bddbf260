package app.home.ui;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanIxneLorChooseAccount;
import com.a3733.gamebox.widget.GiftCodeButton;

import lib.util.ToastUtils;

import common.view.ViewUtils;

/**
 * Handles the sub-account list response for a gift code button. It hides the loading indicator,
 * stores the returned list on the button, then opens the account dialog, or shows a toast when the
 * list is null or empty.
 */
public class GiftAccountCallback extends HttpCallback {
    public final GiftCodeButton button;

    public GiftAccountCallback(GiftCodeButton button) {
        this.button = button;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanIxneLorChooseAccount jbean = (JBeanIxneLorChooseAccount) data;
        ViewUtils.dismissLoading();
        JBeanIxneLorChooseAccount.DataBean dataBean = jbean.getData();
        // A response without data only hides the loading indicator, and the button's accounts keep
        // their old value.
        if (dataBean != null) {
            button.accounts = dataBean.getList();
            if (button.accounts != null && !button.accounts.isEmpty()) {
                GiftCodeButton.openIxnelorDialog(button);
            } else {
                ToastUtils.show(button.activity, "该游戏没有小号");
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.dismissLoading();
    }
}
