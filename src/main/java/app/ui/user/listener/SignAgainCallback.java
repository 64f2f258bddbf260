/*
 * Finishes a sign-again request on ClockInActivity. Success hides loading, shows the gold won in a
 * dialog and runs clockIn again; failure only hides loading.
 */
package app.ui.user.listener;

import android.text.Html;
import android.text.Spanned;

import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.widget.dialog.SignAgainSucessDialog;

import common.view.ViewUtils;

import app.net.HttpCallback;

public class SignAgainCallback extends HttpCallback {

    public final ClockInActivity activity;

    public SignAgainCallback(ClockInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        ViewUtils.hideLoading();
    }

    @Override
    public void onSuccess(Object o) {
        JBeanClockIn jBeanClockIn = (JBeanClockIn) o;
        ViewUtils.hideLoading();
        SignAgainSucessDialog dialog = new SignAgainSucessDialog(activity);
        // The gold count is placed inside a font tag and rendered by Html.fromHtml, so a value of
        // 5 appears as that number in the tag's colour within the fixed text.
        String html = String.format("恭喜获得<font color=#FFB400>%s</font>金币", jBeanClockIn.getData().getGoldNum());
        Spanned spanned = Html.fromHtml(html);
        dialog.setMsg(spanned);
        dialog.show();
        // clockIn runs right after the dialog is shown, not after it is dismissed.
        activity.clockIn();
    }
}
