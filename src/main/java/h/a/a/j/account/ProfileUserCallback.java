/*
 * Stores a freshly fetched user for MyProfileActivity. The loading indicator is dismissed on both
 * outcomes, and on success a non-null user replaces the one in UserManager before refreshProfile
 * is called.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.MyProfileActivity;

import app.core.UserManager;
import app.net.HttpCallback;

import common.view.ViewUtils;

public class ProfileUserCallback extends HttpCallback<JBeanUser> {

    public final MyProfileActivity activity;

    public ProfileUserCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUser result) {
        ViewUtils.dismissLoading();
        BeanUser user = result.getData();
        // A null user skips both the stored-user update and the profile refresh.
        if (user != null) {
            MyProfileActivity.getProfileContext(activity);
            UserManager.INSTANCE.updateUser(user);
            activity.refreshProfile();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ViewUtils.dismissLoading();
    }

}
