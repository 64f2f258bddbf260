/*
 * Presents an account-closing form: a check box, a code input, a GetCodeButton, and confirm and
 * cancel texts, all bound by ButterKnife from the inflated layout. The constructor sets up the
 * code button with 60 and a function built from this dialog and the activity. It then sends
 * throttled clicks of the confirm and cancel texts to consumers that also receive this dialog. The
 * views and the listener set through the chained setter are public fields, so code that holds the
 * dialog can reach them.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.CloseAccountDismissConsumer;
import app.home.ui.dialog.CloseAccountSendCodeFunction;
import app.home.ui.dialog.CloseAccountSubmitConsumer;

import java.util.concurrent.TimeUnit;

public class CloseAccountDialog extends Dialog {

    @BindView(R.id.cbCheck)
    public CheckBox cbCheck;
    @BindView(R.id.etSecurityCode)
    public EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    public GetCodeButton btnGetCode;
    @BindView(R.id.tvSureClose)
    public TextView tvSureClose;
    @BindView(R.id.tvCancelClose)
    public TextView tvCancelClose;


    public OnCloseAccountListener listener;

    public CloseAccountDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View root = View.inflate(activity, R.layout.dialog_close_account, null);
        setContentView(root);
        // Must run before btnGetCode.init and the RxView calls, because both read the bound
        // fields.
        ButterKnife.bind(this, root);
        btnGetCode.init(60, new CloseAccountSendCodeFunction(this, activity));
        // throttleFirst keeps the first click in each 500 ms window. Taps at 0, 300 and 700 ms
        // give submits at 0 and 700, so double taps cannot submit twice.
        RxView.clicks(tvSureClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new CloseAccountSubmitConsumer(this));
        // Cancel uses the same 500 ms throttle, so a double tap reaches the dismiss consumer only
        // once.
        RxView.clicks(tvCancelClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new CloseAccountDismissConsumer(this));
    }

    /**
     * Returns this for chaining.
     */
    public CloseAccountDialog setOnICloseAccountListener(OnCloseAccountListener listener) {
        // Replaces any earlier listener; null is stored as it is.
        this.listener = listener;
        return this;
    }

    /**
     * Told the entered code once the user confirms.
     */
    public interface OnCloseAccountListener {
        void onFinish(String code);
    }
}
