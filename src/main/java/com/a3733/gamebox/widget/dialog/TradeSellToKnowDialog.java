/*
 * Gates a sale behind the seller notice: the user must tick cbCheck and enter an SMS code sent to
 * the bound phone. tvSure checks both and passes the trimmed code to UserCellToKnowListener, but
 * does not close the dialog, so the caller decides when it goes away. The code button sends
 * through AppHelper.sendSmsCode, and dismiss disposes that button on every close.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.comment.AppHelper;
import app.core.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import lib.util.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * 卖家须知：勾选已阅读并填写发往绑定手机的验证码后才能提交；提交后由页面在上传完成时关闭
 */
public class TradeSellToKnowDialog extends Dialog {

    public Activity activity;
    public UserCellToKnowListener listener;
    public CheckBox cbCheck;
    public TextView tvSure;
    public EditText etSecurityCode;
    public GetCodeButton btnGetCode;

    public TradeSellToKnowDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close it, so a stray touch does not lose a half-filled form; the
        // back key still cancels.
        setCanceledOnTouchOutside(false);

        View view = View.inflate(activity, R.layout.trade_dialog_sell_to_know, null);
        setContentView(view);
        cbCheck = view.findViewById(R.id.cbCheck);
        tvSure = view.findViewById(R.id.tvSure);
        etSecurityCode = view.findViewById(R.id.etSecurityCode);
        btnGetCode = view.findViewById(R.id.btnGetCode);

        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking only swaps tvSure's background; the button stays clickable and the tick
                // is checked again on each tap.
                tvSure.setBackgroundResource(isChecked ? R.drawable.shape_trade_buy : R.drawable.shape_trade_exit);
            }
        });
        btnGetCode.init(60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Object o) {
                String phone = UserManager.INSTANCE.getBoundPhone();
                // Without a bound phone nothing is sent, and the empty observable emits no value.
                if (TextUtils.isEmpty(phone)) {
                    return Observable.empty();
                }
                // Reads getUser() directly, so this path expects a user object whenever a bound
                // phone exists.
                int countryCode = UserManager.INSTANCE.getUser().getCountryCode();
                AppHelper.sendSmsCode(TradeSellToKnowDialog.this.activity, phone, "8", String.valueOf(countryCode), btnGetCode);
                // Emits true once the send call has been made, not once it succeeds; the send
                // itself is handed btnGetCode.
                return Observable.just(true);
            }
        });
        RxView.clicks(view.findViewById(R.id.tvCancel)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The tick is checked before the code, so an unticked box is reported first even
                // when the code field is also empty.
                if (!cbCheck.isChecked()) {
                    ToastUtils.show(getContext(), "请认真阅读卖家须知，并勾选");
                    return;
                }
                String smsCode = etSecurityCode.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    etSecurityCode.requestFocus();
                    etSecurityCode.setError("请输入验证码");
                    return;
                }
                // There is no dismiss here, and with no listener set a valid tap does nothing.
                if (listener != null) {
                    listener.onConfirm(smsCode);
                }
            }
        });
    }

    public TradeSellToKnowDialog setUserCellToKnow(UserCellToKnowListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss so the code button is disposed whether the dialog closes
        // through tvCancel, the back key or the caller.
        btnGetCode.dispose();
        super.dismiss();
    }

    public interface UserCellToKnowListener {
        void onConfirm(String smsCode);
    }
}
