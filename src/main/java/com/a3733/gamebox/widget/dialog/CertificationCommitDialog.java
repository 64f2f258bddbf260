/*
 * Builds a borderless dialog from the certification-success layout and binds its two image buttons
 * through ButterKnife. Each button's throttled click stream goes to a separate consumer that is
 * built with this dialog. Callers register an OnCertificationCommitListener through the chained
 * setter; this class only stores it in the public commitListener field. Touches outside the window
 * do not dismiss the dialog.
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

import app.home.ui.dialog.CertificationCommitKnowConsumer;
import app.home.ui.dialog.CertificationCommitCloseConsumer;

import java.util.concurrent.TimeUnit;

public class CertificationCommitDialog extends Dialog {

    @BindView(R.id.ivCertificationKnow)
    public ImageView ivCertificationKnow;

    @BindView(R.id.ivClose)
    public ImageView ivClose;

    public OnCertificationCommitListener commitListener;
    public CertificationCommitDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own shapes show around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View root = View.inflate(activity, R.layout.dialog_certification_success, null);
        setContentView(root);
        // Binding must come after inflating and before the RxView calls, which read
        // ivCertificationKnow and ivClose.
        ButterKnife.bind(this, root);
        // throttleFirst passes the first click and drops the rest for 1000 ms. Taps at 0, 400 and
        // 1200 ms reach the consumer at 0 and at 1200.
        RxView.clicks(ivCertificationKnow)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new CertificationCommitKnowConsumer(this));
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new CertificationCommitCloseConsumer(this));
        setCanceledOnTouchOutside(false);
    }

    public CertificationCommitDialog setOnCertificationCommit(OnCertificationCommitListener commitListener) {
        // Replaces any earlier listener, and returns this so it can be chained after the
        // constructor.
        this.commitListener = commitListener;
        return this;
    }

    public interface OnCertificationCommitListener {
        void onCommit(boolean dismiss);
    }
}
