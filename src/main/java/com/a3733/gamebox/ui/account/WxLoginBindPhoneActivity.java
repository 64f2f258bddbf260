/*
 * Binds a phone number with an SMS code for a WeChat login, using the access token and openid read
 * from the intent in initBeforeLayout. Sending the code, picking the country and submitting are
 * each handled by a separate helper class, and each helper is given this activity itself. The
 * caller's ResultCallback lives in a static field from start until onDestroy. While bound is
 * false, Back asks for confirmation before leaving.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.WxLoginUnBindPhoneDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import h.a.a.j.account.CountryCodePickConsumer;
import h.a.a.j.account.SendSmsCodeFunction;
import h.a.a.j.account.WxBindPhoneSubmitConsumer;

import java.util.concurrent.TimeUnit;

/**
 * The WeChat account that logged in has no phone yet (or must make a new account): a phone number
 * is bound with an SMS code, which finishes the WeChat login.
 */
public class WxLoginBindPhoneActivity extends BaseActivity {

    /**
     * Marks who started the binding; WxBindPhoneCallback reaches the login screen through it.
     */
    public interface ResultCallback {
    }

    /**
     * Static so that it carries over the Intent hop. start overwrites it and onDestroy clears it,
     * so a second start replaces the first caller's callback.
     */
    public static ResultCallback resultCallback;

    public EditText etPhone;
    public EditText etSecurityCode;
    public GetCodeButton btnGetCode;
    public TextView tvCountryCode;
    public Button btnSubmit;

    public int countryCode = 86;
    public String accessToken;
    public String openId;
    /**
     * Never set in this class. onBackPressed reads it, and while it is false Back opens the
     * confirm dialog instead of leaving.
     */
    public boolean bound;

    public static void start(Context context, String accessToken, String openId, ResultCallback callback) {
        // Stored before startActivity, so the callback is already present when the new screen
        // runs.
        resultCallback = callback;
        Intent intent = new Intent(context, WxLoginBindPhoneActivity.class);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openid", openId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login_bind_phone;
    }

    @Override
    public void initBeforeLayout() {
        accessToken = getIntent().getStringExtra("access_token");
        openId = getIntent().getStringExtra("openid");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("绑定手机号");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.etPhone);
        etSecurityCode = findViewById(R.id.etSecurityCode);
        btnGetCode = findViewById(R.id.btnGetCode);
        tvCountryCode = findViewById(R.id.tvCountryCode);
        btnSubmit = findViewById(R.id.btnSubmit);

        tvCountryCode.setText("+" + countryCode);
        // The helper objects receive this activity and reach the public fields and accessors
        // defined here.
        btnGetCode.init(60, new SendSmsCodeFunction(this));
        RxView.clicks(findViewById(R.id.llCountryArea)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new CountryCodePickConsumer(this));
        RxView.clicks(btnSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new WxBindPhoneSubmitConsumer(this));
    }

    // Leaving before a phone is bound gives up the WeChat login; the user is asked first.
    @Override
    public void onBackPressed() {
        if (bound) {
            super.onBackPressed();
            return;
        }
        // onDismissListener does nothing, so cancelling keeps the screen open; only
        // onFinishListener closes it.
        new WxLoginUnBindPhoneDialog(self).setOnUnBindListener(new WxLoginUnBindPhoneDialog.OnUnBindListener() {
            @Override
            public void onDismissListener() {
            }

            @Override
            public void onFinishListener() {
                finish();
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        btnGetCode.dispose();
        // Clearing the static reference stops a destroyed screen from keeping the caller's
        // callback.
        resultCallback = null;
        super.onDestroy();
    }

    /**
     * Exposes getTrimmedText to code outside this class.
     */
    public String getText(EditText editText) {
        return getTrimmedText(editText);
    }

    /**
     * Returns self, the same value as getLoginContext.
     */
    public static BasicActivity getHostContext(WxLoginBindPhoneActivity activity) {
        return activity.self;
    }

    public static BasicActivity getLoginContext(WxLoginBindPhoneActivity activity) {
        return activity.self;
    }
}
