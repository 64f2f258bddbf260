/*
 * Applies a fetched authentication status to AuthenticationActivity's submit button and its two ID
 * photo frames. On success it reads the status from the response data and picks a button label and
 * enabled state: status 1 (审核中, under review) and status 2 (已认证, certified) lock the button and
 * both frames, while status 3 and any other value unlock them. A failure leaves the screen
 * unchanged.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.account.AuthenticationActivity;

import app.net.HttpCallback;

public class AuthStatusCallback extends HttpCallback<JBeanUserEx> {

    public final AuthenticationActivity activity;

    public AuthStatusCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUserEx result) {
        BeanUserEx userEx = result.getData();
        // A null data object skips the update entirely, so the controls keep whatever state they
        // already had.
        if (userEx != null) {
            switch (userEx.getAuthStatus()) {
                case 1: {
                    activity.tvCommit.setText("审核中");
                    activity.tvCommit.setEnabled(false);
                    activity.flPhotoFace.setEnabled(false);
                    activity.flPhotoCountry.setEnabled(false);
                }
                break;
                case 2: {
                    activity.tvCommit.setText("已认证");
                    activity.tvCommit.setEnabled(false);
                    activity.flPhotoFace.setEnabled(false);
                    activity.flPhotoCountry.setEnabled(false);
                }
                break;
                case 3: {
                    // The retried flag lives on the activity, so only the first status-3 response
                    // shows the retry label 重新认证; every later one, for example after a second
                    // status fetch, shows the plain submit label 提交认证.
                    if (!activity.retried) {
                        activity.retried = true;
                        activity.tvCommit.setText("重新认证");
                    } else {
                        activity.tvCommit.setText("提交认证");
                    }
                    activity.tvCommit.setEnabled(true);
                    activity.flPhotoFace.setEnabled(true);
                    activity.flPhotoCountry.setEnabled(true);
                }
                break;
                default:
                    activity.tvCommit.setText("提交认证");
                    activity.tvCommit.setEnabled(true);
                    activity.flPhotoFace.setEnabled(true);
                    activity.flPhotoCountry.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
    }

}
