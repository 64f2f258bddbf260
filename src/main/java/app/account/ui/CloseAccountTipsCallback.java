/*
 * Handles the reply that carries the account-closing tip text. The loading indicator is hidden on
 * both outcomes, and on success the tip from the reply's data is placed in the activity's tips
 * view.
 */
package app.account.ui;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanUserCancelTips;
import com.a3733.gamebox.ui.etc.CloseAccountActivity;
import common.view.ViewUtils;

public class CloseAccountTipsCallback extends HttpCallback<JBeanUserCancelTips> {

    public final CloseAccountActivity activity;

    public CloseAccountTipsCallback(CloseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUserCancelTips bean) {
        ViewUtils.hideLoading();
        String  tip = bean.getData().getTip();
        activity.tvUserCancelTips.setText(tip);
    }

    @Override
    public void onFailure(int error, String msg) {
        ViewUtils.hideLoading();
    }

}
