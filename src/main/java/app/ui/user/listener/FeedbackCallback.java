/*
 * Finishes a feedback submission for UserFeedbackActivity. Both outcomes hide loading and toast a
 * message, but only success closes the activity, so after a failure the form stays open.
 */
package app.ui.user.listener;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.user.UserFeedbackActivity;

import common.view.ViewUtils;
import lib.util.ToastUtils;

import app.net.HttpCallback;

public class FeedbackCallback extends HttpCallback {
    public final UserFeedbackActivity activity;

    public FeedbackCallback(UserFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        ViewUtils.hideLoading();
        ToastUtils.show(UserFeedbackActivity.getBasicActivity(activity), msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanBase jBeanBase = (JBeanBase) o;
        ViewUtils.hideLoading();
        String msg = jBeanBase.getMsg();
        // When isEmpty returns true for the server message, a fixed thank-you text replaces it.
        boolean success = UserFeedbackActivity.isEmpty(activity, msg);
        if (success) {
            msg = "感谢您的反馈！";
        }
        ToastUtils.show(activity.self, msg);
        activity.finish();
    }
}
