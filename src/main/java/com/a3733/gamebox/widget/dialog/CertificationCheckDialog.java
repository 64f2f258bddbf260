/*
 * Untitled dialog with a transparent window background. Its two image buttons are wired in the
 * constructor right after ButterKnife binding. Each click stream is throttled to one click per
 * second and handed to a consumer that receives this dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.CertificationCheckCloseConsumer;
import app.home.ui.dialog.CertificationCheckConsumer;

import java.util.concurrent.TimeUnit;

/**
 * 限时福利的实名认证提示：去认证查询认证状态后打开认证页，关闭只关掉对话框
 */
public class CertificationCheckDialog extends Dialog {

    @BindView(R.id.ivUserCertification)
    public ImageView ivUserCertification;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    public Activity activity;

    public CertificationCheckDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View root = View.inflate(activity, R.layout.dialog_certification_check, null);
        setContentView(root);
        // Binding must come before the RxView.clicks calls below, which use the bound views.
        ButterKnife.bind(this, root);

        RxView.clicks(ivUserCertification)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new CertificationCheckConsumer(this));
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new CertificationCheckCloseConsumer(this));
        // Only taps outside the dialog are blocked from closing it; the back key can still cancel
        // it unless cancelable is turned off elsewhere.
        setCanceledOnTouchOutside(false);
    }
}
