/*
 * Handles the reply to an account-closing request. A reply with code 1 opens the success screen,
 * and a failure shows the server message as a toast.
 */
package app.account.ui;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.etc.CloseAccountActivity;
import com.a3733.gamebox.ui.etc.CloseAccountSuccessActivity;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

public class CloseAccountCallback extends HttpCallback<JBeanBase> {

    public final CloseAccountActivity activity;

    public CloseAccountCallback(CloseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanBase bean) {
        // Only code 1 counts as closed; any other code leaves the user on the current screen with
        // no message.
        if (bean.getCode() == 1) {
            IntentUtils.startActivity(CloseAccountActivity.getActivityBase(activity), CloseAccountSuccessActivity.class);
        }
    }

    @Override
    public void onFailure(int error, String msg) {
        ToastUtils.show(CloseAccountActivity.getActivityContext(activity), msg);
    }

}
