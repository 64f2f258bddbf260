/*
 * Handles the result of a clock-in request on ClockInActivity for the date given at construction.
 * Failure hides loading, then shows a dialog with an SVIP link for error -14 or a toast for any
 * other code. Success shows the gold message in a dialog whose button calls repairSign for that
 * same date through ClockInClickListener.
 */
package app.ui.user.listener;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.widget.dialog.Common2Dialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;

import app.core.AppPrefs;
import app.core.UserManager;

import common.view.ViewUtils;
import lib.util.ToastUtils;

import app.net.HttpCallback;

public class ClockInCallback extends HttpCallback {

    public final ClockInActivity activity;
    public final String signDate;

    public ClockInCallback(ClockInActivity activity, String signDate) {
        this.activity = activity;
        this.signDate = signDate;
    }

    @Override
    public boolean isShowToast() {
        // Returns false; onFailure below shows every error itself.
        return false;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        ViewUtils.hideLoading();
        if (errCode == -14) {
            CommonDialog dialog = new CommonDialog(activity, true);
            dialog.setMsg(msg);
            dialog.setPositiveBtn("立即开通", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who already has SVIP gets no page when tapping the button.
                    if (!UserManager.INSTANCE.getUser().getIsSvip()) {
                        String url = AppPrefs.INSTANCE.getSvipUrl();
                        WebViewActivity.startForResult(activity.self, url, true, 101);
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtils.show(activity, msg);
        }
    }

    @Override
    public void onSuccess(Object o) {
        JBeanClockIn jBeanClockIn = (JBeanClockIn) o;
        ViewUtils.hideLoading();
        Common2Dialog dialog = new Common2Dialog(activity);
        // getGoldNum is parsed as HTML, so any markup in it is rendered in the dialog.
        Spanned spanned = Html.fromHtml(jBeanClockIn.getData().getGoldNum());
        dialog.setMsg(spanned);
        // The listener keeps this callback, so the click later reads its activity and signDate.
        dialog.setBtn("补签", new ClockInClickListener(this));
        dialog.show();
    }
}
