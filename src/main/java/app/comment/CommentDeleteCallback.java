/*
 * Handles the reply to the comment-delete request sent from CommentOptions. Success closes the
 * loading dialog, shows the server message and passes the server code to callback with type 1, the
 * comment entry's index in CommentOptions.options. Failure only closes the loading dialog, and
 * callback is not told.
 */
package app.comment;

import android.app.Activity;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanBase;

import common.view.ViewUtils;

import lib.util.ToastUtils;

public final class CommentDeleteCallback extends HttpCallback {
    public final Activity activity;
    public final CommentOptions.CommentOptionCallback callback;

    @Override
    public void onSuccess(Object jBeanBase) {
        JBeanBase base = (JBeanBase) jBeanBase;
        ViewUtils.dismissLoading();
        ToastUtils.show(activity, base.getMsg());
        if (callback != null) {
            callback.onResult(base.getCode(), 1);
        }
    }

    public CommentDeleteCallback(Activity activity, CommentOptions.CommentOptionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        ViewUtils.dismissLoading();
    }

}
