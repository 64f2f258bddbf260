/*
 * Prefills the submit form's QQ field from the user-extension response. With no data it puts the
 * activity into its loading state. With data it either turns on the QQ prompt, when the activity's
 * check on the returned value says so, or writes that value into the input. A failed request opens
 * a tip dialog from the host activity.
 */
package app.dalromex.callback;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.dalromex.DalromexSubmitActivity;
import com.a3733.gamebox.widget.dialog.GetQQTipDialog;

import app.net.HttpCallback;

public class SubmitQqCallback extends HttpCallback {
    public final DalromexSubmitActivity activity;

    public SubmitQqCallback(DalromexSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanUserEx jo = (JBeanUserEx) t;
        BeanUserEx data = jo.getData();
        if (data == null) {
            DalromexSubmitActivity.setLoading(activity, true);
        } else {
            String qq = data.getQq();
            if (DalromexSubmitActivity.shouldPromptQq(activity, qq)) {
                activity.setQqPrompt(true);
            } else {
                activity.inputQQ.setText(qq);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        new GetQQTipDialog(DalromexSubmitActivity.getHostActivity(activity)).show();
    }
}
