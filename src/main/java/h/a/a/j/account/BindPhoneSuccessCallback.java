/*
 * Receives the user info fetched again after a successful phone bind started by BindPhoneCallback.
 * It notifies BindPhoneActivity through onBound, stores the new user in UserManager and closes the
 * screen; a failure only dismisses loading.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.BindPhoneActivity;

import app.core.UserManager;
import app.net.HttpCallback;

import common.view.ViewUtils;

public class BindPhoneSuccessCallback extends HttpCallback<JBeanUser> {

    public final BindPhoneActivity activity;

    public BindPhoneSuccessCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUser result) {
        ViewUtils.dismissLoading();
        BeanUser user = result.getData();
        // onBound runs before the stored user is replaced and while the activity is still alive,
        // since finish is called last.
        BindPhoneActivity.onBound(activity);
        UserManager.INSTANCE.updateUser(user);
        activity.finish();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ViewUtils.dismissLoading();
    }

}
