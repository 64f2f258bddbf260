/*
 * On success, the reply's user data is passed to UserManager.updateUser. Failures are left to the
 * base HttpCallback.
 */
package app.main;

import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.sjw.MainSjwActivity;

import app.core.UserManager;
import app.net.HttpCallback;

// The user info requested when MainSjwActivity starts: the answer becomes the stored user.
public class LaunchConfigCallback extends HttpCallback<JBeanUser> {

    public final MainSjwActivity activity;

    public LaunchConfigCallback(MainSjwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUser data) {
        UserManager.INSTANCE.updateUser(data.getData());
    }
}
