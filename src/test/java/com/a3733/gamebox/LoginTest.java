/*
 * Tests of each login route against the server returned by StandIn.server(). The routes are name
 * and password, phone and SMS code (including the voice-code offer after the countdown), a WeChat
 * openid posted on RxBus, and QQ. Each test starts logged out. The server's smsCodes map gives the
 * tests the code it sent to each phone. The test that swaps the IO scheduler for a TestScheduler
 * relies on end() to remove that handler before StandIn.endTest().
 */
package com.a3733.gamebox;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;
import com.a3733.gamebox.widget.dialog.VoiceCodeDialog;
import com.a3733.gamebox.wxapi.WXEntryActivity;
import com.mjb.spqsy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.core.AppPrefs;
import app.core.ConfigManager;
import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lib.common.base.event.RxBus;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: log in with name and password, with phone and SMS code, and through WeChat or QQ, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /**
     * Kept from StandIn.server() so that tests can read and clear the SMS codes the server has
     * recorded.
     */
    private static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.server();
    }

    @Before
    public void loggedOut() {
        // Runs before every test so that none starts with a user left over from an earlier one.
        UserManager.INSTANCE.clearUser();
    }

    @After
    public void end() throws Exception {
        // Drops the IO scheduler handler the countdown test installs, so that later tests schedule
        // on the real IO scheduler again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        StandIn.endTest();
    }

    /**
     * Ticks cbCheck as well, since the login goes ahead only with the terms box checked. It
     * returns right after the click, and callers wait for the outcome.
     */
    private LoginActivity passwordLogin(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText("player1");
        login.etPassword.setText(password);
        login.cbCheck.setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void rightPasswordLogsInWithTheServersTokenAndTheMineTabShowsTheUser() throws Exception {
        LoginActivity login = passwordLogin("123456");
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor("login screen closed", login::isFinishing);

        // The token is the one the server issued: it answers the user's info to it.
        AtomicReference<JBeanUser> info = new AtomicReference<>();
        // Asks for user info with the token that is now stored. The callback fills the
        // AtomicReference, which the polling lambda then reads.
        MainApi.instance.getUserInfo(false, null, new HttpCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser data) {
                info.set(data);
            }
        });
        StandIn.waitFor("user info for the token", () -> info.get() != null);
        // User id "1001" is player1's, which proves the stored token belongs to this user.
        assertEquals("1001", info.get().getData().getUserId());

        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(StandIn.findText(main.mySelfFragment.getView(), "玩家一"));
        assertNotNull(StandIn.findText(main.mySelfFragment.getView(), "1200"));
    }

    @Test
    public void wrongPasswordStaysLoggedOutAndShowsTheServersMessage() throws Exception {
        LoginActivity login = passwordLogin("654321");
        StandIn.waitFor("server's answer shown", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // A refused login leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeFromTheServerLogsIn() throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        login.etPhone.setText("13800000001");
        login.cbCheck.setChecked(true);
        // Clearing the map first means containsKey turns true only once this request's code is
        // recorded.
        server.smsCodes.clear();
        login.btnGetCode.performClick();
        StandIn.waitFor("code sent", () -> server.smsCodes.containsKey("13800000001"));

        login.etSecurityCode.setText(server.smsCodes.get("13800000001"));
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn());
        assertEquals("玩家一", UserManager.INSTANCE.getUser().getNickname());
        StandIn.waitFor("login screen closed", login::isFinishing);
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        login.etPhone.setText("13800000001");
        login.cbCheck.setChecked(true);
        login.btnGetCode.performClick();
        // The toast masks the middle of the number: 13800000001 becomes 138****0001.
        StandIn.waitFor("server's message", () -> "验证码已发送至138****0001".equals(ShadowToast.getTextOfLatestToast()));

        // Picks a code that is sure to differ from the one sent: "654321" if the server sent
        // "123456", and "123456" otherwise.
        login.etSecurityCode.setText("123456".equals(server.smsCodes.get("13800000001")) ? "654321" : "123456");
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.waitFor("code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The SMS login screen, opened once the main screen has the server's config. */
    @Test
    public void noCodeByTheCountdownsEndOffersAVoiceCode() throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        login.etPhone.setText("13800000001");
        login.cbCheck.setChecked(true);
        // The countdown's seconds and the request run on a clock the test moves on.
        TestScheduler clock = new TestScheduler();
        // Installed before the tap so that the countdown and the request both run on the test
        // clock.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        login.btnGetCode.performClick();
        // Moving the clock 60 seconds runs the whole countdown at once.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        StandIn.waitFor("countdown over", () -> "收不到验证码？".contentEquals(login.btnGetCode.getText()));
        Thread.sleep(1100); // the button takes one tap a second
        login.btnGetCode.performClick();
        StandIn.waitFor("voice code offered", () -> ShadowDialog.getLatestDialog() instanceof VoiceCodeDialog);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.assertWordOn(((VoiceCodeDialog) ShadowDialog.getLatestDialog()).ivClose, "关闭");
    }

    /**
     * Builds MainActivity first and waits for showThirdPartyLogin, and only then opens the SMS
     * login screen, whose third-party row must then be visible. It returns the controller so that
     * a caller can destroy the screen.
     */
    private static ActivityController<LoginVerifyCodeActivity> smsLoginScreen() throws Exception {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitFor("server config applied", () -> ConfigManager.INSTANCE.showThirdPartyLogin);
        ActivityController<LoginVerifyCodeActivity> login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup();
        assertEquals(View.VISIBLE, login.get().layoutTPLogin.getVisibility());
        return login;
    }

    @Test
    public void weChatSignInOfANewAccountBindsAPhoneAndLaterLogsInAtOnce() throws Exception {
        ActivityController<LoginVerifyCodeActivity> first = smsLoginScreen();
        LoginVerifyCodeActivity login = first.get();
        login.cbCheck.setChecked(true);
        login.findViewById(R.id.btnTPLoginWechat).performClick();
        // The OpenSDK finds no WeChat app here.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat's answer as WXEntryActivity's token request posts it: an openid that no user has bound.
        String openId = "oWx" + System.nanoTime();
        RxBus.Holder.INSTANCE.relay.accept(new WXEntryActivity.StringPair("wx-access-token", openId));
        // peek only waits for the start without using it up. getNextStartedActivity then takes
        // that intent.
        StandIn.waitFor("bind-phone screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WxLoginBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        WxLoginBindPhoneActivity bind = Robolectric.buildActivity(WxLoginBindPhoneActivity.class, intent).setup().get();
        bind.etPhone.setText("13900003101");
        // Removing any old code means the wait below sees only the code for this request.
        server.smsCodes.remove("13900003101");
        bind.btnGetCode.performClick();
        StandIn.waitFor("code sent", () -> server.smsCodes.containsKey("13900003101"));
        bind.etSecurityCode.setText(server.smsCodes.get("13900003101"));
        bind.btnSubmit.performClick();
        StandIn.waitFor("bound and closed", bind::isFinishing);
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        String userId = UserManager.INSTANCE.getUserId();
        // The first screen is destroyed before the second one is built, so that only the new
        // screen is alive when the same pair is posted again.
        first.pause().stop().destroy();

        // The same WeChat account logs in at once the next time.
        UserManager.INSTANCE.clearUser();
        LoginVerifyCodeActivity again = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        RxBus.Holder.INSTANCE.relay.accept(new WXEntryActivity.StringPair("wx-access-token", openId));
        StandIn.waitFor("logged in by WeChat", again::isFinishing);
        assertEquals(userId, UserManager.INSTANCE.getUserId());
        // The nickname matches the last four digits of the phone bound above, 13900003101.
        assertEquals("玩家3101", UserManager.INSTANCE.getUser().getNickname());
    }

    @Test
    public void qqSignInIsRefusedWithTheServersMessage() throws Exception {
        LoginVerifyCodeActivity login = smsLoginScreen().get();
        login.findViewById(R.id.btnTPLoginQQ).performClick();
        StandIn.waitFor("server's answer", () -> "暂不支持QQ登录，请使用手机号登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // As with a wrong password, the screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartyButtonsOfBothLoginScreensShowTheirNames() throws Exception {
        LoginVerifyCodeActivity sms = smsLoginScreen().get();
        assertNotNull(StandIn.findText((View) sms.findViewById(R.id.btnTPLoginQQ).getParent(), "QQ"));
        assertNotNull(StandIn.findText((View) sms.findViewById(R.id.btnTPLoginWechat).getParent(), "微信"));

        StandIn.findText(sms.getWindow().getDecorView(), "密码登录").performClick();
        LoginActivity password = StandIn.started(LoginActivity.class);
        assertNotNull(StandIn.findText((View) password.findViewById(R.id.btnTPLoginQQ).getParent(), "QQ"));
        assertNotNull(StandIn.findText((View) password.findViewById(R.id.btnTPLoginWechat).getParent(), "微信"));
        // Only the password screen is also checked for the third button, 微博.
        assertNotNull(StandIn.findText((View) password.findViewById(R.id.btnTPLoginSina).getParent(), "微博"));
    }
}
