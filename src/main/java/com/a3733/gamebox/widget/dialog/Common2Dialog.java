/*
 * A non-cancelable, borderless message dialog with one button. Callers fill tvMsg with setMsg, and
 * setBtn labels the button and stores its listener. onClick is reached through the generated
 * binder for both the button and ivClose. It runs the stored listener for the button, then
 * dismisses for either view.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mjb.spqsy.R;

import common.view.ViewUtils;

public class Common2Dialog extends Dialog {

    @BindView(R.id.tvMsg)
    public TextView tvMsg;
    @BindView(R.id.button)
    public Button button;

    public View.OnClickListener btnListener;

    public Common2Dialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(activity, R.layout.dialog_common2, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(root);
        ButterKnife.bind(this, root);
        // The back key and outside touches are ignored, leaving the close icon or the button as
        // the only way out.
        setCancelable(false);
    }

    @OnClick({R.id.ivClose, R.id.button})
    public void onClick(View view) {
        // A tap that ViewUtils.isFastClick flags returns before dismiss, so the dialog stays open.
        if (ViewUtils.isFastClick())
            return;

        switch (view.getId()) {
            // Close does not call the listener; it falls through to the dismiss below.
            case R.id.ivClose:
                break;
            case R.id.button:
                if (btnListener != null) {
                    // The listener runs while the dialog is still showing, before dismiss.
                    btnListener.onClick(view);
                }
                break;
            // Any other id returns without dismissing.
            default:
                return;
        }

        dismiss();
    }

    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }

    public void setBtn(CharSequence text, View.OnClickListener btnListener) {
        this.button.setText(text);
        // A null listener is allowed; the button then only closes the dialog.
        this.btnListener = btnListener;
    }

}
