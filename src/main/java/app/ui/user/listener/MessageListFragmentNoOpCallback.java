/*
 * Ignores its fragment and every response: failure does nothing, success only casts the result to
 * JBeanBase and drops it, and onStart just calls the base onStart.
 */
package app.ui.user.listener;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.user.MessageListFragment;

import app.net.HttpCallback;

public class MessageListFragmentNoOpCallback extends HttpCallback {
    public MessageListFragmentNoOpCallback(MessageListFragment fragment) {
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(Object o) {
        JBeanBase jBeanBase = (JBeanBase) o;
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }
}
