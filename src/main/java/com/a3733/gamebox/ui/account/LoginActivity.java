/*
 * Password login screen plus static entry points that first try one-key phone-number login. start
 * and startForResult install a LoginStateCallback on UserManager, then oneKeyLogin configures
 * LoginAuthManager's PhoneNumberAuthHelper and requests a token. When there is no helper or the
 * environment check fails, it hands off at once to OneKeyLoginCallback, which opens the
 * verify-code screen. On the password screen, initBeforeLayout picks the username before onCreate
 * fills the form, and onClick validates the input and sends MainApi.login with a LoginCallback.
 * Static bridge methods give listener classes in other packages access to the activity's self and
 * its actions.
 */
package com.a3733.gamebox.ui.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.util.CommonPopupWindowUtils;
import cn.sharesdk.login.LoginApi;
import cn.sharesdk.login.OnLoginListener;
import cn.sharesdk.login.UserInfo;

import com.a3733.gamebox.adapter.UserLoginHistroyRecordAdapter;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.TextActionProvider;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import support.menu.MenuItemHelper;

import common.view.ViewUtils;

import lib.base.common.util.KeyboardUtils;
import lib.core.base.util.PopupController;
import lib.util.ToastUtils;

import app.main.core.ui.account.ClearHistoryClickListener;
import app.main.core.ui.account.DismissListener;
import app.main.core.ui.account.LoginHistoryClickListener;
import app.main.core.ui.account.LoginResultCallback;
import app.main.core.ui.account.LoginStateCallback;
import app.main.core.ui.account.UserSelectorPopupListener;
import app.main.core.ui.account.UsernameTextWatcher;

import common.util.StringUtils;

import app.comment.LoginAuthManager;
import app.comment.VerifyCodeClickListener;

import app.core.AppPrefs;
import app.core.LoginCallback;
import app.main.core.data.LoginHistoryStore;
import app.core.UserManager;

import app.net.AppConfig;
import app.net.MainApi;
import app.net.WebUrls;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Most widget fields are filled by LoginActivity_ViewBinding, so they are null until binding runs
 * and again after unbind.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.itemRight)
    public View itemRight;
    @BindView(R.id.btnUserDelete)
    public View btnUserDelete;
    @BindView(R.id.btnUserSelector)
    public View btnUserSelector;
    @BindView(R.id.etUsername)
    public EditText etUsername;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.cbSavePassword)
    public AppCompatCheckBox cbSavePassword;
    @BindView(R.id.cbCheck)
    public CheckBox cbCheck;

    /**
     * Built on the first selector click and reused for later clicks, so its dismiss listener is
     * registered once.
     */
    public CommonPopupWindowUtils userSelectorPopup;
    /**
     * Set in initBeforeLayout and read in onCreate, which fills etUsername from it.
     */
    public String loginName;
    /**
     * Shared by every caller of oneKeyLogin as a debounce timestamp, in milliseconds. It is
     * updated only when a call is accepted.
     */
    public static long lastOneKeyLoginTime;

    /**
     * Differs from startForResult only in the flag passed to oneKeyLogin. That flag ends up in the
     * OneKeyLoginCallback.
     */
    public static void start(Activity activity) {
        UserManager.INSTANCE.stateCallback = new LoginStateCallback(activity);
        oneKeyLogin(activity, false);
    }

    public static void startForResult(Activity activity) {
        UserManager.INSTANCE.stateCallback = new LoginStateCallback(activity);
        oneKeyLogin(activity, true);
    }

    /**
     * Registers a fresh OneKeyLoginCallback on the shared LoginAuthManager before any outcome can
     * be reported, so every path below reports through it.
     */
    public static void oneKeyLogin(Activity activity, boolean isForResult) {
        long now = System.currentTimeMillis();
        // A call within 1000 ms of the last accepted one is dropped. Example: accepted at t=10000,
        // a call at t=10600 returns (600 < 1000), and a call at t=11000 goes through (1000 is not
        // < 1000).
        if (now - lastOneKeyLoginTime < 1000) {
            return;
        }
        lastOneKeyLoginTime = now;

        LoginAuthManager instance = LoginAuthManager.getInstance();
        OneKeyLoginCallback oneKeyLoginCallback = new OneKeyLoginCallback(activity, isForResult);
        instance.callback = oneKeyLoginCallback;
        PhoneNumberAuthHelper authHelper = instance.authHelper;
        // With no auth helper, the cancel path runs directly: loading is dismissed and the
        // verify-code screen opens.
        if (authHelper == null) {
            oneKeyLoginCallback.onOneKeyResult(true);
        } else {
            // An unavailable environment takes the same fallback. It reads instance.callback,
            // which was set just above, so the null check always passes here.
            if (!authHelper.checkEnvAvailable()) {
                LoginAuthManager.LoginCallback callback = instance.callback;
                if (callback != null) {
                    callback.onOneKeyResult(true);
                }
                return;
            }

            // Loading appears only after both fallback checks have passed. OneKeyLoginCallback
            // dismisses it whichever way the result goes.
            ViewUtils.showLoading(activity, "请稍等……");

            if (instance.authHelper != null) {
                // Drops the custom views and XML configs from any earlier call before
                // "login_other_way" is registered again, so repeated calls don't add to one
                // another.
                instance.authHelper.removeAuthRegisterXmlConfig();
                instance.authHelper.removeAuthRegisterViewConfig();

                //自定义授权登录界面的控件
                @SuppressLint("InflateParams") TextView authOtherWay = (TextView) View.inflate(activity, R.layout.one_key_other_way_login, null);
                //设置自定义按钮的layoutparams
                RelativeLayout.LayoutParams authOtherWayLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                authOtherWayLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Centers the extra "other way" view horizontally, with a top margin of 330 dp
                // converted to pixels.
                authOtherWayLayoutParams.setMargins(0, ViewUtils.dpToPx(330), 0, 0);
                authOtherWay.setLayoutParams(authOtherWayLayoutParams);
                instance.authHelper.addAuthRegistViewConfig("login_other_way", new AuthRegisterViewConfig.Builder()
                        .setView(authOtherWay)
                        .setRootViewId(0)
                        .setCustomInterface(new VerifyCodeClickListener(instance, activity))
                        .build());

                // On API level 26 only, the auth page takes the orientation of the activity behind
                // it. All other levels request sensor portrait.
                int orientation = (android.os.Build.VERSION.SDK_INT == 26) ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

                int color = activity.getResources().getColor(R.color.colorPrimary);
                int white = activity.getResources().getColor(R.color.white);
                int black = activity.getResources().getColor(R.color.black);
                int grey666 = activity.getResources().getColor(R.color.trade_grey666);
                int privacyBlue = activity.getResources().getColor(R.color.privacy_blue);

                // Image and background values such as "iv_back", "img_icon" and
                // "one_key_login_btn_bg" are passed as resource name strings, not as ids. The
                // privacy line joins the prefix, the two agreement links and the suffix, with its
                // checkbox hidden and its state preset to true.
                instance.authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                        .setStatusBarColor(color)
                        .setWebViewStatusBarColor(color)
                        .setNavColor(color)
                        .setNavText("本机号码一键登录")
                        .setNavTextColor(white)
                        .setNavTextSize(18)
                        .setNavReturnImgPath("iv_back")
                        .setNavReturnImgWidth(ViewUtils.dpToPx(10))
                        .setNavReturnImgHeight(ViewUtils.dpToPx(10))
                        .setNavReturnScaleType(ImageView.ScaleType.FIT_XY)
                        .setWebNavColor(color)
                        .setWebNavTextColor(white)
                        .setWebNavTextSize(18)
                        .setWebNavReturnImgPath("iv_back")
                        .setLogoImgPath("img_icon")
                        .setLogoWidth(70)
                        .setLogoHeight(70)
                        .setLogoOffsetY(70)
                        .setLogoScaleType(ImageView.ScaleType.FIT_XY)
                        .setNumberColor(black)
                        .setNumberSize(17)
                        .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                        .setNumFieldOffsetY(180)
                        .setSloganTextSize(14)
                        .setSloganTextColor(activity.getResources().getColor(R.color.trade_grey999))
                        .setSloganOffsetY(210)
                        .setLogBtnText("本机号码一键登录")
                        .setLogBtnTextSize(18)
                        .setLogBtnTextColor(activity.getResources().getColor(R.color.white))
                        .setLogBtnBackgroundPath("one_key_login_btn_bg")
                        .setLogBtnOffsetY(280)
                        .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
                        .setSwitchAccHidden(true)
                        .setAppPrivacyOne("《用户协议》", WebUrls.getAgreementUrl())
                        .setAppPrivacyTwo("《隐私政策》", WebUrls.getPrivacyUrl())
                        .setPrivacyTextSize(13)
                        .setAppPrivacyColor(grey666, privacyBlue)
                        .setPrivacyOffsetY_B(ViewUtils.dpToPx(15))
                        .setPrivacyState(true)
                        .setPrivacyMargin(ViewUtils.dpToPx(10))
                        .setCheckboxHidden(true)
                        .setPrivacyBefore("登录即代表同意")
                        .setPrivacyEnd("，并授权示例应用查询获取本机号码")
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setPageBackgroundPath(null)
                        .setScreenOrientation(orientation)
                        .create());
            }

            // The token request waits 5000 ms when LoginAuthManager flags a slow network and 1000
            // ms otherwise.
            int timeout = 5000;
            if (!instance.slowNetwork) {
                timeout = 1000;
            }
            instance.authHelper.getLoginToken(activity, timeout);
        }
    }

    // 初始化登录历史弹窗
    public static void initUserLoginPopup(LoginActivity activity, View view) {
        // Fills the history popup's view: list styling, a capped height, the history items, and
        // the click handlers for an entry and for delete-all.
        RecyclerView rvHistory = (RecyclerView) view.findViewById(R.id.rvShowUserLoginHistroy);
        TextView btnDeleteAll = (TextView) view.findViewById(R.id.btnDeleteAllUserLogin);
        TextView btnNoUserRecord = (TextView) view.findViewById(R.id.btnNoUserRecord);
        UserLoginHistroyRecordAdapter adapter = new UserLoginHistroyRecordAdapter(activity.self);
        DividerItemDecoration decoration = new DividerItemDecoration(activity.self, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(new ColorDrawable(Color.parseColor("#B4F0AC")));
        rvHistory.addItemDecoration(decoration);
        rvHistory.setItemAnimator(new DefaultItemAnimator());
        ViewGroup.LayoutParams layoutParams = rvHistory.getLayoutParams();
        int itemHeight = ViewUtils.dpToPx(40.0F);
        // More than three history entries fix the list at three 40 dp rows and make it scroll.
        // Example: 5 entries give 120 dp. Three or fewer wrap their content.
        layoutParams.height = LoginHistoryStore.getInstance().getHistoryList().size() > 3 ? itemHeight * 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        rvHistory.setLayoutParams(layoutParams);
        rvHistory.setLayoutManager(new LinearLayoutManager(activity.self));
        adapter.addItems(LoginHistoryStore.getInstance().getHistoryList(), false);
        rvHistory.setAdapter(adapter);
        adapter.setGetUserClickLogin(new LoginHistoryClickListener(activity, adapter));
        // throttleFirst lets only the first delete-all click in each 500 ms window reach
        // ClearHistoryClickListener.
        RxView.clicks(btnDeleteAll).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new ClearHistoryClickListener(activity, adapter));
    }

    @Override
    public void initBeforeLayout() {
        // Priority: the "name" intent extra first, then the saved "last_login_name", then "". A
        // missing extra counts as empty.
        loginName = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(loginName)) {
            loginName = AppPrefs.INSTANCE.preferences.getString("last_login_name", "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("密码登录");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The watcher is added before setText, so a prefilled name passes through it as well.
        etUsername.addTextChangedListener(new UsernameTextWatcher(this));
        etUsername.setText(loginName);
        // The keyboard opens only when no name was prefilled. The 50 ms post lets onCreate finish
        // before focus is requested.
        if (TextUtils.isEmpty(loginName)) {
            etUsername.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showKeyboard(getHostActivity(LoginActivity.this), etUsername);
                }
            }, 50);
        }

        // The history arrow is shown only when the history table has at least one row.
        boolean showSelector = LoginHistoryStore.getInstance().dao.count() > 0L;
        btnUserSelector.setVisibility(showSelector ? View.VISIBLE : View.GONE);

        String lastLoginPasswurd = AppPrefs.INSTANCE.preferences.getString("last_login_passwurd", "");
        etPassword.setText(lastLoginPasswurd);
        // "Save password" defaults to checked. Each toggle is written to preferences straight
        // away, not at login time.
        cbSavePassword.setChecked(AppPrefs.INSTANCE.preferences.getBoolean("save_passwurd", true));
        cbSavePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "save_passwurd", isChecked);
            }
        });

        String link = WebUrls.getAgreementUrl();
        String privacy = WebUrls.getPrivacyUrl();
        // The two %s slots take the agreement and privacy URLs. Html.fromHtml turns the anchors
        // into URL spans, and URLSpanUtil.process then sends their clicks to WebViewActivity
        // instead of the default link handling. setText must come first so those spans exist.
        String content = String.format("我已仔细阅读并同意<a href=%s>《用户协议》</a>与<a href=%s>《隐私政策》</a>", link,privacy);
        cbCheck.setText(Html.fromHtml(content));
        AppConfig.initAgreementCheckBox(self, cbCheck);

        URLSpanUtil.process(cbCheck, 0xff388cd3, false, new URLSpanUtil.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(getWebHostActivity(LoginActivity.this), url);
            }
        });
    }

    @OnClick({R.id.btnUserDelete, R.id.btnUserSelector, R.id.btnForgotPassword, R.id.btnLogin,
            R.id.btnReg, R.id.btnTPLoginQQ, R.id.btnTPLoginWechat, R.id.btnTPLoginSina})
    public void onClick(View view) {
        // This is a second fast-click guard, added on top of the debouncing listener that the
        // binding class installs.
        if (ViewUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnUserDelete:
                etUsername.setText("");
                break;
            case R.id.btnReg:
                openVerifyCodeActivity();
                break;
            case R.id.btnTPLoginQQ:
                loginWithPlatform("QQ");
                break;
            case R.id.btnTPLoginWechat:
                loginWithPlatform("Wechat");
                break;
            case R.id.btnTPLoginSina:
                loginWithPlatform("SinaWeibo");
                break;
            case R.id.btnUserSelector:
                if (userSelectorPopup == null) {
                    CommonPopupWindowUtils.Builder builder = new CommonPopupWindowUtils.Builder(this);
                    PopupController.PopupParams params = builder.params;
                    params.background = null;
                    params.layoutResId = R.layout.popup_user_login;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.focusable = true;
                    params.animationStyle = R.style.AnimDown;
                    params.outsideTouchable = true;
                    params.backgroundLevel = 1.0f;
                    builder.listener = new UserSelectorPopupListener(this);
                    builder.params.touchable = true;
                    userSelectorPopup = builder.create();
                    userSelectorPopup.setOnDismissListener(new DismissListener(this));
                }
                // The popup opens under the arrow, the arrow flips up, and the keyboard is hidden
                // so it doesn't cover the list.
                userSelectorPopup.showAsDropDown(btnUserSelector);
                rotateUserSelector(true);
                KeyboardUtils.hideKeyboard(self, etUsername);
                break;
            case R.id.btnForgotPassword:
                String name = getTrimmedText(etUsername);
                // Only an 11-character all-digit name goes to the reset screen as a prefill. For
                // example, "player01" or a 10-digit name passes null instead.
                if (!TextUtils.isEmpty(name) && TextUtils.isDigitsOnly(name) && name.length() == 11) { // 手机号
                    ResetPasswordActivity.start(self, name);
                } else {
                    ResetPasswordActivity.start(self, null);
                }
                break;
            case R.id.btnLogin:
                // Checks run in this order: username empty, username under 6, password empty,
                // password under 6, then agreement. The first one that fails stops the login.
                // Example: "abc12" (length 5) fails the second check.
                String username = getTrimmedText(etUsername);
                if (TextUtils.isEmpty(username)) {
                    etUsername.requestFocus();
                    etUsername.setError("请输入用户名");
                    // Setting the right padding to itemRight's width pushes the error icon, drawn
                    // inside that padding, left of the itemRight area. Only the username field
                    // does this.
                    etUsername.setPadding(etUsername.getPaddingLeft(), etUsername.getPaddingTop(), itemRight.getWidth(), etUsername.getPaddingBottom());
                    break;
                }
                if (username.length() < 6) {
                    etUsername.requestFocus();
                    etUsername.setError("用户名不能小于6位");
                    etUsername.setPadding(etUsername.getPaddingLeft(), etUsername.getPaddingTop(), itemRight.getWidth(), etUsername.getPaddingBottom());
                    break;
                }
                String password = getTrimmedText(etPassword);
                if (TextUtils.isEmpty(password)) {
                    etPassword.requestFocus();
                    etPassword.setError("请输入密码");
                    break;
                }
                if (password.length() < 6) {
                    etPassword.requestFocus();
                    etPassword.setError("密码不能小于6位");
                    break;
                }

                // Login is blocked only when the box is unchecked and AppConfig also reports
                // privacy as not yet accepted.
                if (!cbCheck.isChecked()) {
                    if (!AppConfig.isPrivacyAccepted(self)) {
                        ToastUtils.show(self, getString(R.string.check_user_privacy));
                        break;
                    }
                }

                UserManager userManager = UserManager.INSTANCE;
                BasicActivity hostActivity = self;
                boolean savePassword = cbSavePassword.isChecked();
                LoginResultCallback resultCallback = new LoginResultCallback(this, username, password);
                // Loading is shown before the request. LoginCallback receives the username,
                // password and save flag, so it can act on the result together with
                // LoginResultCallback.
                ViewUtils.showLoading(hostActivity, "请稍等……");
                MainApi.instance.login(hostActivity, username, password, null, null, null, null,
                        new LoginCallback(userManager, resultCallback, hostActivity, username, password, savePassword));
                break;
        }
    }

    /**
     * These static wrappers let code outside this class reach the activity's self and its actions.
     * The three host getters all return the same self.
     */
    public static void openVerifyCodeFromMenu(LoginActivity activity) {
        activity.openVerifyCodeActivity();
    }

    public static BasicActivity getHostActivity(LoginActivity activity) {
        return activity.self;
    }

    public static BasicActivity getWebHostActivity(LoginActivity activity) {
        return activity.self;
    }

    public static void rotateSelectorArrow(LoginActivity activity, boolean up) {
        activity.rotateUserSelector(up);
    }

    public static BasicActivity getLoginHostActivity(LoginActivity activity) {
        return activity.self;
    }

    /**
     * The listener returns false from onLogin and true from onRegister. No other work follows the
     * third-party login here.
     */
    public final void loginWithPlatform(String platformName) {
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                return false;
            }
            @Override
            public boolean onRegister(UserInfo info) {
                return true;
            }
        });
        api.login(this);
    }

    public final void openVerifyCodeActivity() {
        // The current username goes along as "name", the same extra initBeforeLayout reads. finish()
        // then closes this screen.
        final Intent intent = new Intent(self, LoginVerifyCodeActivity.class);
        intent.putExtra("name", etUsername.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * The history count is read again because it may have changed since onCreate. Once the history
     * is empty, the arrow is hidden instead of animated.
     */
    public final void rotateUserSelector(boolean up) {
        boolean showSelector = LoginHistoryStore.getInstance().dao.count() > 0L;
        if (!showSelector) {
            btnUserSelector.clearAnimation();
            btnUserSelector.setVisibility(View.GONE);
        } else {
            btnUserSelector.clearAnimation();
            Animation animation;
            if (up) {
                // A Y scale from 1 to -1 about the view's center mirrors the arrow vertically, and
                // the other branch mirrors it back. setFillAfter keeps the end state after the 200
                // ms run.
                animation = new ScaleAnimation(1,1,1,-1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                animation = new ScaleAnimation(1,1,-1,1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }
            animation.setDuration(200); //设置动画持续时间
            animation.setFillAfter(true);
            btnUserSelector.startAnimation(animation);
        }
    }

    @Override
    public void finish() {
        // Every exit path hides the keyboard here, including openVerifyCodeActivity and the 1002
        // result.
        KeyboardUtils.hideKeyboard(self, etUsername);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 1002 closes this screen as well. Any other result
        // keeps it open.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        // The menu item shows "短信登录" through a TextActionProvider. Its click passes the same
        // fast-click guard as onClick, then opens the verify-code screen.
        TextActionProvider textActionProvider = (TextActionProvider) MenuItemHelper.getActionProvider(menu.findItem(R.id.action_trans_form));
        textActionProvider.setText("短信登录");
        textActionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                openVerifyCodeActivity();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
