/*
 * Handles the reply to a user-info request for the account-safety screen. Both outcomes first
 * reload the screen's items. On success, the certification row's right-hand text and colour are
 * set from the auth status in the returned data.
 */
package app.account.ui;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.mjb.spqsy.R;

public class AccountSafeCallback extends HttpCallback<JBeanUserEx> {

    public final AccountSafeActivity activity;

    public AccountSafeCallback(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUserEx bean) {
        // This runs before the null check, so the items are reloaded even when the reply carries
        // no data.
        AccountSafeActivity.reloadItems(activity);
        BeanUserEx data = bean.getData();
        if (data != null) {
            // The colour is reset to gray first so that only status 3 ends up red.
            activity.itemCertification.getTvRight().setTextColor(activity.getResources().getColor(R.color.gray100));
            switch (data.getAuthStatus()) {
                case 1:
                    activity.itemCertification.setRightText("审核中");
                    break;
                // Any status other than 1, 2 or 3, for example 0, shows the prompt to go and
                // certify.
                default:
                    activity.itemCertification.setRightText("前往认证");
                    break;
                case 2:
                    activity.itemCertification.setRightText("已认证");
                    break;
                case 3:
                    activity.itemCertification.setRightText("审核不通过");
                    activity.itemCertification.getTvRight().setTextColor(activity.getResources().getColor(R.color.red_normal));
                    break;
            }
        }
    }

    @Override
    public void onFailure(int error, String msg) {
        AccountSafeActivity.reloadItems(activity);
    }

}
