/*
 * Lets the user set a new password after proving a phone number with an SMS code. initBeforeLayout
 * picks the phone from the intent, or the bound phone when none is given, before onCreate puts it
 * into etPhone. The get-code button sends a code for the current countryCode, which the country
 * picker can change, and submit sends that same countryCode with the phone, code and encrypted
 * password. A successful reply closes the screen, and btnGetCode is released in onDestroy.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.comment.AppHelper;
import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 找回/设置密码：手机号收验证码后设置新密码
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Type value sent with every code request from this screen.
     */
    public static final String SMS_TYPE_RESET = "4";

    public EditText etPhone;
    public EditText etSecurityCode;
    public EditText etPassword;
    public EditText etPasswordAgain;
    public GetCodeButton btnGetCode;
    public TextView tvCountryCode;
    public Button btnSubmit;

    /**
     * Dialing code without the plus. It stays 86 until the picker returns a country, and is sent
     * with both the SMS request and the reset request, so the two always agree.
     */
    public int countryCode = 86;
    public String phone;

    /**
     * The phone only pre-fills the field; the user can still edit it, and both the code request
     * and submit read the field rather than this extra.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initBeforeLayout() {
        // Without a phone handed over, a logged-in user's bound phone is used.
        phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            phone = UserManager.INSTANCE.getBoundPhone();
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("设置密码");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.etPhone);
        etSecurityCode = findViewById(R.id.etSecurityCode);
        etPassword = findViewById(R.id.etPassword);
        etPasswordAgain = findViewById(R.id.etPasswordAgain);
        btnGetCode = findViewById(R.id.btnGetCode);
        tvCountryCode = findViewById(R.id.tvCountryCode);
        btnSubmit = findViewById(R.id.btnSubmit);

        etPhone.setText(phone);
        tvCountryCode.setText("+" + countryCode);

        // The button calls this function when tapped. It returns an empty Observable when no code
        // was requested and a single TRUE after the request was started, so the two outcomes can
        // be told apart.
        btnGetCode.init(60, new Function() {
            @Override
            public Object apply(Object o) {
                // Read at tap time, so edits made after pre-filling are the ones used.
                String phone = getTrimmedText(etPhone);
                if (TextUtils.isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError("请输入手机号", new ColorDrawable(0));
                    return Observable.empty();
                }
                // Focus moves to the code field before sending, ready for the code the user will
                // type.
                etSecurityCode.requestFocus();
                AppHelper.sendSmsCode(self, phone, SMS_TYPE_RESET, String.valueOf(countryCode), btnGetCode);
                return Observable.just(Boolean.TRUE);
            }
        });
        RxView.clicks(findViewById(R.id.llCountryArea)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                CountryCodeActivity.start(self, new CountryCodeActivity.CountryPickCallback() {
                    @Override
                    public void onCountryChosen(BeanCountry country) {
                        // A null country leaves the previous code, for example 86, in place.
                        if (country != null) {
                            countryCode = country.getCountryCode();
                            tvCountryCode.setText("+" + countryCode);
                        }
                    }
                });
            }
        });
        // A second tap within 1000 ms is dropped, so a double tap sends one request.
        RxView.clicks(btnSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                submit();
            }
        });
    }

    /**
     * Checks run top to bottom and stop at the first failing field, which gets focus and an error;
     * the request goes out only when all of them pass.
     */
    public void submit() {
        String phone = getTrimmedText(etPhone);
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            etPhone.setError("请输入手机号", new ColorDrawable(0));
            return;
        }
        String code = getTrimmedText(etSecurityCode);
        if (TextUtils.isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError("请输入验证码");
            return;
        }
        String password = getTrimmedText(etPassword);
        // Length is measured after trimming, so " abc12 " counts as 5 characters and is rejected.
        if (password.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError("密码不能小于6位");
            return;
        }
        // Both fields are trimmed before comparing, so a trailing space in only one of them does
        // not cause a mismatch.
        if (!password.equals(getTrimmedText(etPasswordAgain))) {
            etPasswordAgain.requestFocus();
            etPasswordAgain.setError("两次输入的密码不一致");
            return;
        }
        ViewUtils.showLoading(self, "请稍等……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", String.valueOf(countryCode));
        params.put("password", api.encryptPassword(password));
        api.request(self, new HttpCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase data) {
                ViewUtils.dismissLoading();
                // The server's message is preferred; the fixed success text is shown only when msg
                // is empty.
                ToastUtils.show(self, TextUtils.isEmpty(data.getMsg()) ? "密码设置成功" : data.getMsg());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the loading view is closed; the screen and its fields stay as
                // they are, so the user can retry.
                ViewUtils.dismissLoading();
            }
        }, JBeanBase.class, api.buildRequest("api/user/resetPassword", params, !api.encryptDisabled, true));
    }

    @Override
    public void onDestroy() {
        // Guarded because btnGetCode is only assigned in onCreate.
        if (btnGetCode != null) {
            btnGetCode.dispose();
        }
        super.onDestroy();
    }
}
