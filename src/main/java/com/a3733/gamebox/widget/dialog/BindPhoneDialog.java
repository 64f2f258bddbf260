/*
 * Bind or unbind dialog built on BaseDialog. The mode comes from UserManager's bound phone, which
 * onCreateContent caches in boundPhone. That cached value picks the SMS type for the code button
 * and, in BindListener, whether submit unbinds at once or asks the user to confirm first through
 * BindCallback. The country code starts from the user's profile or 86 and can be changed with
 * CountryCodeActivity. bindPhone and unbindPhone show a loading view and send the phone, code and
 * country code, with callbacks that receive this dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.account.CountryCodeActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.comment.AppHelper;
import app.core.UserManager;
import app.home.ui.dialog.BindPhoneCountryCallback;
import app.home.ui.dialog.BindPhoneDialogClickListener;
import app.home.ui.dialog.BindPhoneResetCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Binds a phone number to the account with an SMS code; an account that has one unbinds it here
 * (the code then goes to the bound phone).
 */
public class BindPhoneDialog extends BaseDialog {

    /**
     * SMS type sent with a code request while no phone is bound.
     */
    public static final String SMS_TYPE_BIND = "2";
    /**
     * SMS type sent with a code request when a phone is already bound.
     */
    public static final String SMS_TYPE_UNBIND = "5";

    public TextView tvTip;
    public View llCountryArea;
    public TextView tvCountryCode;
    public EditText etPhone;
    public EditText etSecurityCode;
    public GetCodeButton btnGetCode;
    public Button btnCancel;
    public Button btnCommit;

    /**
     * Sent as a string with code requests and submits; set in onCreateContent and changed by the
     * country picker.
     */
    public int countryCode;
    // the phone bound now; empty when binding a new one
    public String boundPhone;

    public BindPhoneDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public String getTitle() {
        // This reads UserManager directly, because getTitle runs before onCreateContent sets
        // boundPhone.
        return TextUtils.isEmpty(UserManager.INSTANCE.getBoundPhone()) ? "绑定手机" : "解绑手机";
    }

    @Override
    public void onCreateContent() {
        tvTip = findViewById(R.id.tvTip);
        llCountryArea = findViewById(R.id.llCountryArea);
        tvCountryCode = findViewById(R.id.tvCountryCode);
        etPhone = findViewById(R.id.etPhone);
        etSecurityCode = findViewById(R.id.etSecurityCode);
        btnGetCode = findViewById(R.id.btnGetCode);
        btnCancel = findViewById(R.id.btnCancel);
        btnCommit = findViewById(R.id.btnCommit);

        // Read once, so later changes in UserManager do not change the mode of an open dialog.
        boundPhone = UserManager.INSTANCE.getBoundPhone();
        BeanUser user = UserManager.INSTANCE.getUser();
        // Falls back to 86 when there is no user or when the profile country code is zero or
        // negative.
        countryCode = user != null && user.getCountryCode() > 0 ? user.getCountryCode() : 86;
        tvCountryCode.setText("+" + countryCode);
        if (!TextUtils.isEmpty(boundPhone)) {
            tvTip.setText("当前绑定的手机号，解绑需验证此手机");
            etPhone.setText(boundPhone);
            // In unbind mode the number and country area are disabled, so the code request and
            // submit always use the bound number.
            etPhone.setEnabled(false);
            llCountryArea.setEnabled(false);
            btnCommit.setText("解绑");
        } else {
            tvTip.setText("绑定手机后可用手机号登录和找回密码");
        }
    }

    @Override
    public void initListeners() {
        // The function passed here returns an empty Observable when the phone field is empty, and
        // an Observable of TRUE after the code request has been sent.
        btnGetCode.init(60, new Function() {
            @Override
            public Object apply(Object o) {
                String phone = getString(etPhone);
                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    // A transparent ColorDrawable takes the place of the default error icon.
                    etPhone.setError("请输入手机号", new ColorDrawable(0));
                    return Observable.empty();
                }
                etSecurityCode.requestFocus();
                // An empty boundPhone selects SMS_TYPE_BIND; otherwise SMS_TYPE_UNBIND is sent.
                AppHelper.sendSmsCode(activity, phone, isEmpty(boundPhone) ? SMS_TYPE_BIND : SMS_TYPE_UNBIND,
                        String.valueOf(countryCode), btnGetCode);
                return Observable.just(Boolean.TRUE);
            }
        });
        RxView.clicks(llCountryArea).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                CountryCodeActivity.start(activity, new CountryCodeActivity.CountryPickCallback() {
                    @Override
                    public void onCountryChosen(BeanCountry country) {
                        // A null result from the picker leaves the current country code unchanged.
                        if (country != null) {
                            countryCode = country.getCountryCode();
                            tvCountryCode.setText("+" + countryCode);
                        }
                    }
                });
            }
        });
        // Submit clicks are throttled to one per second and cancel clicks to one per 500 ms.
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new BindListener(this));
        RxView.clicks(btnCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The code button is disposed on every dismiss path, not only on cancel, before the dialog
        // itself is dismissed.
        btnGetCode.dispose();
        super.dismiss();
    }

    public static void bindPhone(BindPhoneDialog dialog, String phone, String code) {
        ViewUtils.showLoading(dialog.activity, "请稍等……");
        MainApi.instance.bindPhone(phone, code, String.valueOf(dialog.countryCode), dialog.activity,
                new BindPhoneCountryCallback(dialog));
    }

    public static void unbindPhone(BindPhoneDialog dialog, String phone, String code) {
        ViewUtils.showLoading(dialog.activity, "请稍等……");
        MainApi.instance.unbindPhone(phone, code, String.valueOf(dialog.countryCode), dialog.activity,
                new BindPhoneResetCallback(dialog));
    }

    /**
     * The submit button: checks the phone and the code, then unbinds at once, or asks before binding.
     */
    public static class BindListener implements Consumer<Object> {

        public final BindPhoneDialog dialog;

        public BindListener(BindPhoneDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void accept(Object o) {
            String phone = dialog.getString(dialog.etPhone);
            // The phone is checked before the code, and the first empty field gets focus and an
            // error, which ends this click.
            if (dialog.isEmpty(phone)) {
                dialog.etPhone.requestFocus();
                dialog.etPhone.setError("请输入手机号", new ColorDrawable(0));
                return;
            }
            String code = dialog.getString(dialog.etSecurityCode);
            if (dialog.isEmpty(code)) {
                dialog.etSecurityCode.requestFocus();
                dialog.etSecurityCode.setError("请输入验证码");
                return;
            }
            // With a bound phone the unbind request goes out at once; without one, a confirmation
            // is shown first.
            if (!dialog.isEmpty(dialog.boundPhone)) {
                unbindPhone(dialog, phone, code);
            } else {
                new BindCallback(this, phone, code).confirm();
            }
        }

        /**
         * Holds the phone and code to bind while the user confirms the number.
         */
        public static class BindCallback {

            public final BindListener outer;
            public final String phone;
            public final String code;

            public BindCallback(BindListener outer, String phone, String code) {
                this.outer = outer;
                this.phone = phone;
                this.code = code;
            }

            /**
             * The message shows the country code and number, for example "+86 " followed by the
             * phone; BindPhoneDialogClickListener receives this object with its stored phone and
             * code.
             */
            public void confirm() {
                ViewUtils.showConfirmDialog(outer.dialog.activity,
                        "确认将手机号 +" + outer.dialog.countryCode + " " + phone + " 绑定到当前账号？",
                        new BindPhoneDialogClickListener(this));
            }
        }
    }
}
