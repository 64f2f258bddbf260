/*
 * Login screen that signs a user in with a phone number and an SMS code, with QQ and Wx logins as
 * alternatives. initBeforeLayout picks the starting phone text and opens two RxBus subscriptions.
 * onCreate then fills the bound views and sets up btnGetCode to request a code, and onClick checks
 * the input and starts the chosen login. A WXEntryActivity.StringPair on the bus starts the
 * api/user/wxLogin request, and a "finish_activity" string sets finishRequested, which onResume
 * acts on. Both subscriptions are disposed in onDestroy.
 */
package com.a3733.gamebox.ui.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.wxapi.WXEntryActivity;
import com.mjb.spqsy.R;

import lib.core.base.http.HttpRequest;
import network.http.client.HttpConfig;
import lib.common.base.event.RxBus;
import lib.base.common.util.KeyboardUtils;
import lib.common.base.util.LogUtils;
import lib.util.ToastUtils;

import common.view.ViewUtils;
import support.menu.MenuItemHelper;

import app.net.AppConfig;
import app.net.MainApi;
import app.net.WebUrls;
import app.core.AppPrefs;
import app.core.ConfigManager;
import app.core.MobileLoginRetryCallback;
import app.core.UserManager;
import app.comment.AppHelper;
import app.comment.WxLoginHelper;
import app.ui.account.QqLoginCallback;
import app.ui.account.LoginCallback;
import h.a.a.j.account.VerifyCodeTextWatcher;
import h.a.a.j.account.WxLoginCallback;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.LinkedHashMap;

/**
 * 用户登录页
 */
public class LoginVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    public EditText etPhone;

    @BindView(R.id.btnDeletePhone)
    public ImageView btnDeletePhone;

    @BindView(R.id.etSecurityCode)
    public EditText etSecurityCode;

    @BindView(R.id.btnGetCode)
    public GetCodeButton btnGetCode;

    @BindView(R.id.tvCountryCode)
    public TextView tvCountryCode;
    /**
     * Dialing code sent with the login and SMS requests. It starts at 86 and changes only when the
     * country picker returns a non-null BeanCountry; a country whose code is 1 sets it to 1 and
     * shows "+1".
     */
    public int countryCode = 86;

    @BindView(R.id.cbCheck)
    public CheckBox cbCheck;

    @BindView(R.id.layoutTPLogin)
    public LinearLayout layoutTPLogin;

    // 最近一次请求验证码时使用的手机号
    public String codePhone;
    /**
     * Held so onDestroy can dispose them; an undisposed subscription keeps the shared relay
     * pointing at this activity.
     */
    public Disposable finishEventDisposable;
    public Disposable wxLoginDisposable;
    /**
     * Only ever goes from false to true, since nothing in this class resets it, so every later
     * onResume finishes the page.
     */
    public boolean finishRequested;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login_verify_code;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("手机号登录注册");
        super.setupToolbar(toolbar);
    }

    /**
     * Set in initBeforeLayout and copied into etPhone in onCreate; an empty value there also
     * triggers the delayed keyboard request.
     */
    public String phoneNumber;

    @Override
    public void initBeforeLayout() {
        // A non-empty "name" extra wins; a null or empty extra falls back to the last_login_phone
        // preference, which defaults to an empty string.
        phoneNumber = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = AppPrefs.INSTANCE.preferences.getString("last_login_phone", "");
        }

        // For each non-null pair, first is used as the access token and second as the openid. It
        // shows a loading dialog and posts both values, plus the common params, to
        // api/user/wxLogin, with WxLoginCallback handling the JBeanUser reply. Encryption is
        // requested unless mainApi.encryptDisabled is set.
        wxLoginDisposable = RxBus.Holder.INSTANCE.relay.ofType(WXEntryActivity.StringPair.class)
                .subscribe(stringPair -> {
                    if (stringPair != null) {
                        String access_token = stringPair.first;
                        String openId = stringPair.second;

                        LogUtils.debug(tag, "微信登录 " + openId);
                        ViewUtils.showLoadingDialog(self, "请稍等……");

                        MainApi mainApi = MainApi.instance;
                        WxLoginCallback callback = new WxLoginCallback(this, access_token, openId);
                        LinkedHashMap<String, String> params = mainApi.buildCommonParams();
                        params.put("access_token", access_token);
                        params.put("openid", openId);
                        mainApi.request(self, callback, JBeanUser.class,
                                mainApi.buildRequest("api/user/wxLogin", params, !mainApi.encryptDisabled, true));
                    }
                });

        // 收到关闭页面事件后，回到前台时关闭
        finishEventDisposable = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(s -> {
            // Any other String posted on the bus is ignored here.
            if ("finish_activity".equals(s)) finishRequested = true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This finish() also hides the keyboard through the override below.
        if (finishRequested) finish();
    }

    @OnClick({R.id.btnDeletePhone, R.id.btnLogin, R.id.llCountryArea, R.id.btnTPLoginQQ, R.id.btnTPLoginWechat})
    public void onClick(View view) {
        // Returns before any branch when ViewUtils.isFastClick() reports a repeat tap, on top of
        // the debouncing listener that the binding class installs.
        if (ViewUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.btnDeletePhone:
                etPhone.setText("");
                break;
            // Checks run in the order phone, code, consent. The first failure focuses a field or
            // shows a toast and breaks out, so no request is sent.
            case R.id.btnLogin: {
                String phone = getTrimmedText(etPhone);
                if (TextUtils.isEmpty(phone)) {
                    etPhone.requestFocus();
                    // The transparent drawable shows the error text with an invisible icon,
                    // whereas the code field below keeps the default error icon.
                    etPhone.setError("请输入手机号", new ColorDrawable(Color.TRANSPARENT));
                    break;
                }
                String code = getTrimmedText(etSecurityCode);
                if (TextUtils.isEmpty(code)) {
                    etSecurityCode.requestFocus();
                    etSecurityCode.setError("请输入验证码");
                    break;
                }
                // Consent passes when either the box is ticked or AppConfig already records
                // acceptance.
                if (!cbCheck.isChecked() && !AppConfig.isPrivacyAccepted(self)) {
                    ToastUtils.show(self, getString(R.string.check_user_privacy));
                    break;
                }
                UserManager userManager = UserManager.INSTANCE;
                LoginCallback callback = new LoginCallback(this);
                ViewUtils.showLoadingDialog(self, "请稍等……");
                // Sends the phone, the code and countryCode as a string, leaving the other
                // arguments null. The reply goes to MobileLoginRetryCallback, which is given
                // UserManager, LoginCallback and this context.
                MainApi.instance.login(self, null, null, phone, code, null, String.valueOf(countryCode),
                        new MobileLoginRetryCallback(userManager, callback, self));
                break;
            }
            case R.id.llCountryArea: // 选择国家区号
                // The callback runs once a country is picked; a null country leaves both
                // countryCode and its label unchanged.
                CountryCodeActivity.start(self, new CountryCodeActivity.CountryPickCallback() {
                    @Override
                    public void onCountryChosen(BeanCountry country) {
                        if (country != null) {
                            countryCode = country.getCountryCode();
                            tvCountryCode.setText("+" + countryCode);
                        }
                    }
                });
                break;
            // Posts only the common params to api/user/qqLogin through HttpRequest directly rather
            // than MainApi.request, and shows no loading dialog.
            case R.id.btnTPLoginQQ: {
                MainApi api = MainApi.instance;
                QqLoginCallback callback = new QqLoginCallback(this);
                LinkedHashMap<String, String> params = api.buildCommonParams();
                new HttpRequest(self, HttpConfig.getBaseUrl("https", "api2.service.example") + "api/user/qqLogin", params, callback).start();
                break;
            }
            case R.id.btnTPLoginWechat:
                // Same consent rule as the login branch: it blocks only when the box is unticked
                // and AppConfig has no earlier acceptance.
                if (!cbCheck.isChecked() && !AppConfig.isPrivacyAccepted(self)) {
                    ToastUtils.show(self, getString(R.string.check_user_privacy));
                    break;
                }
                // The login result does not come back here. It arrives through the StringPair
                // subscription set up in initBeforeLayout.
                WxLoginHelper.getInstance().login(self);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the default +86 before any country is picked.
        tvCountryCode.setText("+" + countryCode);

        etPhone.addTextChangedListener(new VerifyCodeTextWatcher(this));

        // The watcher is added first, so it also sees this prefilled text.
        etPhone.setText(phoneNumber);
        if (TextUtils.isEmpty(phoneNumber)) {
            // The keyboard is requested 50 ms later through the view's message queue, and only
            // when no number was prefilled.
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showKeyboard(self, etPhone);
                }
            }, 50);
        }

        // GetCodeButton gets an empty Observable when the phone is blank and a single TRUE once a
        // send has been started.
        btnGetCode.init(60, new Function() {
            @Override
            public Object apply(@NonNull Object o) {
                String phone = getTrimmedText(etPhone);

                // Focus moves to the code field first; on a blank phone the check below pulls it
                // back to etPhone.
                etSecurityCode.setFocusable(true);
                etSecurityCode.setFocusableInTouchMode(true);
                etSecurityCode.requestFocus();

                if (TextUtils.isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError("请输入手机号", new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }

                // Records the number the code was requested for. sendSmsCode receives type "3",
                // the current countryCode and the button itself.
                codePhone = phone;
                AppHelper.sendSmsCode(self, phone, "3", String.valueOf(countryCode), btnGetCode);
                return Observable.just(Boolean.TRUE);
            }
        });

        String agreementUrl = WebUrls.getAgreementUrl();
        String privacyUrl = WebUrls.getPrivacyUrl();
        // Html.fromHtml turns both anchors into URL spans, and URLSpanUtil.process rebinds them so
        // that a tap opens WebViewActivity with that span's URL.
        String str = String.format("我已仔细阅读并同意<a href=%s>《用户协议》</a>与<a href=%s>《隐私政策》</a>", agreementUrl, privacyUrl);
        cbCheck.setText(Html.fromHtml(str));
        AppConfig.initAgreementCheckBox(self, cbCheck);
        URLSpanUtil.process(cbCheck, -13071149, false, new URLSpanUtil.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(self, url);
            }
        });

        // Hides the whole third-party row when ConfigManager turns showThirdPartyLogin off.
        layoutTPLogin.setVisibility(ConfigManager.INSTANCE.showThirdPartyLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * These three static helpers all return the same self context and differ only in name.
     */
    public static BasicActivity getQqContext(LoginVerifyCodeActivity activity) {
        return activity.self;
    }

    public static BasicActivity getCountryContext(LoginVerifyCodeActivity activity) {
        return activity.self;
    }

    public static BasicActivity getPrivacyContext(LoginVerifyCodeActivity activity) {
        return activity.self;
    }

    // 关闭软键盘
    @Override
    public void finish() {
        // Runs on every close path: the menu switch, onResume and onActivityResult.
        KeyboardUtils.hideKeyboard(self, etPhone);
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so that no bus event reaches a destroyed page.
        RxBus.dispose(finishEventDisposable);
        RxBus.dispose(wxLoginDisposable);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        MenuItem itemSearch = menu.findItem(R.id.action_trans_form);

        // The cast requires action_trans_form in menu_trans_form to carry a TextActionProvider;
        // any other provider type throws ClassCastException.
        TextActionProvider provider = (TextActionProvider) MenuItemHelper.getActionProvider(itemSearch);
        provider.setText("密码登录");
        provider.setOnClickListener(v -> {
            if (ViewUtils.isFastClick()) return;

            // Opens LoginActivity and then finishes this page, so going back does not return here.
            Intent intent = new Intent(self, LoginActivity.class);
            // Passes the current input under "name", the same extra this page reads in initBeforeLayout.
            intent.putExtra("name", etPhone.getText().toString());
            startActivity(intent);
            finish();
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. Among OK results, only request code 1002 closes the page.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == 1002) {
            finish();
        }
    }
}
