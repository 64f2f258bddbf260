/*
 * Message dialog with no title bar and a transparent window background; its text is set through
 * setMsg, and the only dismissal in this class is the ivClose click.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mjb.spqsy.R;

import common.view.ViewUtils;

public class SignAgainSucessDialog extends Dialog {

    @BindView(R.id.tvMsg)
    public TextView tvMsg;

    public SignAgainSucessDialog(Activity activity) {
        super(activity);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(activity, R.layout.dialog_sign_again_sucess, null);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(view);

        ButterKnife.bind(this, view);
        // Not cancelable, so back presses and outside touches do not dismiss it.
        this.setCancelable(false);
    }

    @OnClick({R.id.ivClose})
    public void onClick(View view) {
        // A click that ViewUtils.isFastClick reports is ignored, on top of the binding's own
        // debouncing.
        if (ViewUtils.isFastClick()) return;

        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        }
    }

    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }
}
