/*
 * Shows a clock-in result in a non-cancelable, borderless dialog whose text and tap behaviour
 * depend on UserManager.INSTANCE.getUser().getIsSvip(). For users without the flag, setMsg fills
 * tvMsg and appends a coloured promotional line. onClick closes the dialog on ivClose; for the
 * same users, tapping tvMsg opens the AppPrefs URL in WebViewActivity. The user is read again on
 * each call, so the two methods agree only while the flag stays the same.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.core.AppPrefs;
import app.core.UserManager;

public class ClockInSuccessDialog extends Dialog {

    @BindView(R.id.tvMsg)
    public TextView tvMsg;

    public ClockInSuccessDialog(Activity activity, String msg) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(activity, R.layout.dialog_clock_in_success, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(root);
        ButterKnife.bind(this, root);
        // The back key and outside touches cannot close the dialog, so ivClose is the way out.
        setCancelable(false);
    }

    @OnClick({R.id.ivClose, R.id.tvMsg})
    public void onClick(View view) {
        // Taps that ViewUtils.isFastClick flags are dropped before any branch runs.
        if (ViewUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvMsg:
                // Users with the flag get no action from tapping the message, which matches setMsg
                // showing them plain text.
                boolean svip = UserManager.INSTANCE.getUser().getIsSvip();
                if (!svip) {
                    String vipUrl = AppPrefs.INSTANCE.getSvipUrl();
                    WebViewActivity.start(getContext(), vipUrl);
                }
                break;
        }
    }

    public void setMsg(CharSequence msg) {
        boolean svip = UserManager.INSTANCE.getUser().getIsSvip();
        if (svip) {
            // The text is set as given, so spans in the CharSequence survive; the other branch
            // flattens msg to a String.
            tvMsg.setText(msg);
        } else {
            // msg must not be null, because toString is called on it. Html.fromHtml ignores raw
            // newlines, so each one becomes <br>; for example "a\nb" turns into "a<br>b", and then
            // a break and the promo line follow.
            String msgStr = msg.toString().replace("\n", "<br>");
            tvMsg.setText(Html.fromHtml(msgStr + "<br><font color=#FF5943>【立即开通svip】额外+88金币</font>"));
        }
    }
}
