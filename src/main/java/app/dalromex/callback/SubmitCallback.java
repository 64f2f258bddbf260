/*
 * Completes a submit request, and both outcomes dismiss the loading indicator. On success the
 * activity's result is set to OK first. A message dialog then shows the server message, or a
 * built-in fallback text when that message is empty, with a FinishListener on the same activity as
 * its action.
 */
package app.dalromex.callback;

import android.app.Activity;
import android.text.TextUtils;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.dalromex.DalromexSubmitActivity;

import app.net.HttpCallback;

import lib.util.FinishListener;

import common.view.ViewUtils;

public class SubmitCallback extends HttpCallback {
    public final DalromexSubmitActivity activity;

    public SubmitCallback(DalromexSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanBase jo = (JBeanBase) t;
        ViewUtils.dismissLoading();
        activity.setResult(Activity.RESULT_OK, null);
        String msg = jo.getMsg();
        BasicActivity context = DalromexSubmitActivity.getBasicActivity(activity);
        ViewUtils.showMessageDialog(context, null,
                TextUtils.isEmpty(msg) ? "\u8f6c\u6e38\u7533\u8bf7\u5df2\u63d0\u4ea4" : msg,
                new FinishListener(context), null, false);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure only hides the loading indicator; no message is shown here.
        ViewUtils.dismissLoading();
    }
}
