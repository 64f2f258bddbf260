/*
 * Fills BaseDialog with a prompt that cannot be cancelled and offers two buttons, each passed to a
 * consumer built from this dialog. The OnUnBindListener set through setOnUnBindListener is kept in
 * mListener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.WxLoginUnBindDismissConsumer;
import app.home.ui.dialog.WxLoginUnBindFinishConsumer;

import java.util.concurrent.TimeUnit;

/**
 * Asked when the WeChat bind-phone screen is left before a phone was bound: stay and bind, or
 * give up the WeChat login.
 */
public class WxLoginUnBindPhoneDialog extends BaseDialog {

    public interface OnUnBindListener {
        // stay on the screen
        void onDismissListener();

        // leave without binding
        void onFinishListener();
    }

    public Button btnCancel;
    public Button btnCommit;
    public OnUnBindListener mListener;

    public WxLoginUnBindPhoneDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wx_login_unbind_phone;
    }

    @Override
    public String getTitle() {
        return "提示";
    }

    @Override
    public void onCreateContent() {
        // The buttons are looked up here, so initListeners needs onCreateContent to have run
        // first.
        btnCancel = findViewById(R.id.btnCancel);
        btnCommit = findViewById(R.id.btnCommit);
        // Back and touches outside cannot close the dialog, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
    }

    @Override
    public void initListeners() {
        RxView.clicks(btnCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new WxLoginUnBindDismissConsumer(this));
        RxView.clicks(btnCommit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new WxLoginUnBindFinishConsumer(this));
    }

    /**
     * Returns this for chaining.
     */
    public WxLoginUnBindPhoneDialog setOnUnBindListener(OnUnBindListener listener) {
        this.mListener = listener;
        return this;
    }
}
