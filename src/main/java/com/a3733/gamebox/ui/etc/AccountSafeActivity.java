/*
 * Account security screen where each row's tap goes to its own helper, with a 500 ms throttle.
 * Rows are filled from the stored user at creation. The user is fetched again on every onResume
 * and when a dialog reports dismissal to this activity, and the load callback ends in
 * afterUserLoaded or afterUserLoadFailed. WeChat binding starts from a StringPair event on RxBus;
 * bindWx posts the token and openid to api/user/wxBind, and updateWxNickname saves a nickname on
 * the stored user. The many get*Context accessors all return the same activity.
 */
package com.a3733.gamebox.ui.etc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanWxBind;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.wxapi.WXEntryActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.account.ui.AccountSafeBindCheckConsumer;
import app.account.ui.AccountSafeBindPhoneConsumer;
import app.account.ui.AccountSafeCertificationConsumer;
import app.account.ui.AccountSafeCloseAccountConsumer;
import app.account.ui.AccountSafeLogoutCallback;
import app.account.ui.AccountSafeResetPasswordConsumer;
import app.account.ui.AccountSafeWxBindCallback;
import app.account.ui.AccountSafeWxLoginConsumer;
import app.core.UserManager;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.common.base.event.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 账号安全：绑定手机、登录密码、绑定微信、实名认证、注销账号
 */
public class AccountSafeActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    public SettingItem itemBindPhone;
    public SettingItem itemPassword;
    public SettingItem itemWxUnBind;
    public SettingItem itemCertification;
    public SettingItem itemCloseAccount;

    /**
     * Copy of self taken in onCreate. Every get*Context accessor returns it, so all of them return
     * null before onCreate.
     */
    public BasicActivity context;
    /**
     * Kept so onDestroy can end the RxBus subscription; otherwise the consumer would keep
     * receiving events after the screen is gone.
     */
    public Disposable wxLoginDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("账号安全");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = self;
        itemBindPhone = findViewById(R.id.itemBindPhone);
        itemPassword = findViewById(R.id.itemPassword);
        itemWxUnBind = findViewById(R.id.itemWxUnBind);
        itemCertification = findViewById(R.id.itemCertification);
        itemCloseAccount = findViewById(R.id.itemCloseAccount);

        // A second tap on any row within 500 ms is dropped.
        RxView.clicks(itemBindPhone).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new AccountSafeBindPhoneConsumer(this));
        RxView.clicks(itemPassword).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new AccountSafeResetPasswordConsumer(this));
        RxView.clicks(itemWxUnBind).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new AccountSafeBindCheckConsumer(this));
        RxView.clicks(itemCertification).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new AccountSafeCertificationConsumer(this));
        RxView.clicks(itemCloseAccount).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new AccountSafeCloseAccountConsumer(this));

        // WeChat answers a bind through WXEntryActivity with the access token and openid.
        wxLoginDisposable = RxBus.Holder.INSTANCE.relay.ofType(WXEntryActivity.StringPair.class)
                .subscribe(new AccountSafeWxLoginConsumer(this));

        // The stored user fills the rows at once, before the fresh load that onResume starts.
        reloadItems(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUser();
    }

    // The user is read again whenever the screen shows, so changes made on the screens opened
    // from here (password, certification) appear.
    public void loadUser() {
        MainApi.instance.getUserInfo(false, self, new AccountSafeLogoutCallback(this));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        loadUser();
    }

    @Override
    public void onDestroy() {
        RxBus.dispose(wxLoginDisposable);
        super.onDestroy();
    }

    /**
     * The activity argument is unused. This returns true for both null and empty text.
     */
    public static boolean isSequenceEmpty(AccountSafeActivity activity, CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Fills the phone, password and WeChat rows from the stored user.
     */
    public static void reloadItems(AccountSafeActivity activity) {
        BeanUser user = UserManager.INSTANCE.getUser();
        // With no stored user the rows keep the text from the layout.
        if (user == null) {
            return;
        }
        String mobile = user.getMobile();
        // An empty mobile shows 未绑定 in place of a number.
        activity.itemBindPhone.setRightText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        // Always 修改, whatever the user data holds.
        activity.itemPassword.setRightText("修改");
        String wxNickname = user.getWxNickname();
        activity.itemWxUnBind.setRightText(TextUtils.isEmpty(wxNickname) ? "设置绑定" : wxNickname);
    }

    public static void afterUserLoaded(AccountSafeActivity activity) {
        // Success only closes the loading view; this method does not refill the rows.
        ViewUtils.dismissLoading();
    }

    public static void afterUserLoadFailed(AccountSafeActivity activity) {
        ViewUtils.dismissLoading();
        // After a failed load the rows fall back to the stored user.
        reloadItems(activity);
    }

    public static void updateWxNickname(AccountSafeActivity activity, String nickname) {
        // Changes the stored user and writes it back through updateUser; with no stored user
        // nothing happens.
        BeanUser user = UserManager.INSTANCE.getUser();
        if (user != null) {
            user.setWxNickname(nickname);
            UserManager.INSTANCE.updateUser(user);
        }
    }

    /**
     * Binds the WeChat account that WeChat just authorised to the logged-in user.
     */
    public static void bindWx(AccountSafeActivity activity, String accessToken, String openId) {
        // Loading is shown before the request, and AccountSafeWxBindCallback receives the activity
        // for the reply.
        ViewUtils.showLoading(activity.self, "请稍等……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        api.request(activity.self, new AccountSafeWxBindCallback(activity), JBeanWxBind.class,
                api.buildRequest("api/user/wxBind", params, !api.encryptDisabled, true));
    }

    /**
     * This and the accessors below all return the same activity.context.
     */
    public static BasicActivity getBindPhoneContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getCertificationContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getCloseAccountContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getResetPasswordContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getSetPasswordContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getSetPasswordTipContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getUnbindConfirmContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getUnbindRequestContext(AccountSafeActivity activity) {
        return activity.context;
    }

    public static BasicActivity getUnbindToastContext(AccountSafeActivity activity) {
        return activity.context;
    }
}
