/*
 * A non-cancelable, borderless confirm dialog with a message, a commit button and an optional
 * cancel button. The two-argument constructor shows btnCancel only when hasCancel is true; the
 * one-argument form passes false. setMsg fills the text, and setPositiveBtn sets the commit label
 * and stores its listener. onClick is reached through the generated binder. It runs that listener
 * for btnCommit and dismisses after either button.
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

public class CommonDialog extends Dialog {

    @BindView(R.id.tvMsg)
    public TextView tvMsg;
    @BindView(R.id.btnCancel)
    public Button btnCancel;
    @BindView(R.id.btnCommit)
    public Button btnCommit;

    public View.OnClickListener btnListener;

    public CommonDialog(Activity activity) {
        // Defaults to no cancel button, so only btnCommit is shown.
        this(activity, false);
    }

    public CommonDialog(Activity activity, boolean hasCancel) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = View.inflate(activity, R.layout.dialog_common, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(root);
        ButterKnife.bind(this, root);
        setCancelable(false);
        // GONE is used rather than INVISIBLE, so the hidden cancel button takes no layout space.
        if (hasCancel) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnCommit})
    public void onClick(View view) {
        // A tap that ViewUtils.isFastClick flags returns before dismiss, so the dialog stays open.
        if (ViewUtils.isFastClick())
            return;

        switch (view.getId()) {
            // Cancel has no callback of its own; it only reaches the dismiss below.
            case R.id.btnCancel:
                break;
            case R.id.btnCommit:
                if (btnListener != null) {
                    // Runs before dismiss, while the dialog is still shown. With a null listener,
                    // commit simply closes the dialog.
                    btnListener.onClick(view);
                }
                break;
            // Unknown ids return without dismissing.
            default:
                return;
        }

        dismiss();
    }

    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }

    /**
     * Only the commit button can be configured; btnCancel keeps the text from the layout.
     */
    public void setPositiveBtn(CharSequence text, View.OnClickListener btnListener) {
        this.btnCommit.setText(text);
        this.btnListener = btnListener;
    }

}
