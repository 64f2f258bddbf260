/*
 * Finishes a question submission for QuestionDetailActivity. Both outcomes hide the loading
 * indicator and toast the message. Only a success whose code is 1 or 2 hands the view given at
 * construction to onSubmitSuccess.
 */
package app.ui.question.listener;

import android.view.View;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;

import common.view.ViewUtils;
import lib.util.ToastUtils;

import app.net.HttpCallback;

public class QuestionSubmitCallback extends HttpCallback {
    public final QuestionDetailActivity activity;
    public final View view;

    public QuestionSubmitCallback(QuestionDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        ViewUtils.hideLoading();
        ToastUtils.show(QuestionDetailActivity.getErrorContext(activity), msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanBase jBeanBase = (JBeanBase) o;
        ViewUtils.hideLoading();
        int code = jBeanBase.getCode();
        String msg = jBeanBase.getMsg();
        ToastUtils.show(QuestionDetailActivity.getSuccessContext(activity), msg);
        // Any other code, such as 0, leaves the screen unchanged apart from the toast.
        if (code == 1 || code == 2) {
            activity.onSubmitSuccess(view);
        }
    }
}
