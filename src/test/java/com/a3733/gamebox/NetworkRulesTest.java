/*
 * Tests MainApi's shared handling of answers: each test sends one request to the ApiServer, bound
 * to a bare RxAppCompatActivity, and a recording callback turns every outcome into an entry in
 * answers. A success is recorded as "success" and a failure as its code and message. answered()
 * waits for the first entry and then lets one more second of looper time pass. Because the
 * assertions compare the whole list, a callback that fires twice shows up as a failure. The tests
 * also check the side effects of each error code: toasts, the re-login dialog, a cleared user and
 * the login screen started.
 */
package com.a3733.gamebox;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.UserManager;
import app.net.HttpApi;
import app.net.HttpCallback;
import app.net.MainApi;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules of app/net that every request rests on: RetrofitApi.subscribe and ApiErrorHandler.handleError. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NetworkRulesTest {

    /**
     * MainApi.instance is the same singleton the app uses, so these requests pass through the same
     * client and error handling as real screens.
     */
    private final MainApi api = MainApi.instance;
    private Activity activity;
    /**
     * JUnit creates a new test instance for each method, so every test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * This callback is typed JBeanBase; a test that needs another answer type calls recorder()
     * directly.
     */
    private final HttpCallback<JBeanBase> callback = recorder();

    /** A callback that writes down each answer it is given. */
    private <T> HttpCallback<T> recorder() {
        return new HttpCallback<T>() {
            @Override
            public void onSuccess(T data) {
                answers.add("success");
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is stored as code and message joined by a space, for example code -1
                // gives "-1 " followed by the message.
                answers.add(code + " " + msg);
            }
        };
    }

    /** A bare screen: every screen of the app is an RxAppCompatActivity, whose life the requests are bound to. */
    public static class Screen extends RxAppCompatActivity {
    }

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void screen() {
        // A new screen is built for each test, and the requests are bound to its lifecycle.
        activity = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    /** Waits for the first answer, then a while longer, so that a second call would be seen. */
    private void answered() throws Exception {
        StandIn.waitFor("answer", () -> !answers.isEmpty());
        // The extra second lets a late second callback arrive before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void unknownPathFailsOnceWithTheServersMessageAndNoToast() throws Exception {
        api.request(activity, callback, JBeanBase.class, api.buildRequest("api/no/such", api.buildCommonParams(), !api.encryptDisabled, true));
        answered();
        assertEquals(singletonList("-1 接口不存在: api/no/such"), answers);
        // This error produces an answer only: no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void invalidTokenClearsTheUserAndAsksToLogInAgainOnConfirm() throws Exception {
        BeanUser stale = new BeanUser();
        stale.setUserId("1001");
        stale.setToken("expired");
        // The stored token is one the server rejects, so the server answers with the invalid-token
        // code.
        UserManager.INSTANCE.updateUser(stale);
        api.getUserInfo(false, activity, this.<JBeanUser>recorder());
        answered();
        // Code -2 is handled more heavily than a plain failure: a toast, a logout and a
        // confirmation dialog.
        assertEquals(singletonList("-2 请先登录"), answers);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.INSTANCE.isLoggedIn());

        // The login screen opens only when the user confirms the dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing has started before the user confirms the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aGuestsRequestThatNeedsAUserOpensTheLoginScreenWithoutAskingToLogInAgain() throws Exception {
        UserManager.INSTANCE.clearUser();
        api.request(activity, callback, JBeanBase.class, api.buildRequest("api/user/balance", api.buildCommonParams(), !api.encryptDisabled, true));
        answered();
        assertEquals(singletonList("-6 请先登录"), answers);
        // A guest gets code -6, which opens the login screen directly, with no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void transportAndHttpFailuresGetTheirOwnCodes() throws Exception {
        int closedPort;
        // Port 0 picks a free port. Closing the socket leaves nothing listening there, so the
        // connection is refused with a ConnectException.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The Retrofit instance reuses the app's client but not its base address, so only the
        // transport fails.
        HttpApi nowhere = api.createRetrofit(api.client, "http://127.0.0.1:" + closedPort + "/").create(HttpApi.class);
        api.requestObservable(activity, callback, JBeanBase.class, nowhere.postForm("api/user/info", new LinkedHashMap<>()));
        answered();
        // A transport failure becomes -10001, with the exception's simple name in the message, and
        // is also shown as a toast.
        assertEquals(singletonList("-10001 网络请求失败(ConnectException)"), answers);
        assertEquals("网络请求失败(ConnectException)", ShadowToast.getTextOfLatestToast());

        // The stand-in answers a request it cannot read (a broken id list) with HTTP 500.
        answers.clear();
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // "[" cannot be read as a list, so the server answers HTTP 500.
        params.put("ids", "[");
        api.request(activity, callback, JBeanBase.class, api.buildRequest("api/server/index", params, !api.encryptDisabled, true));
        answered();
        // An HTTP error status becomes -10005.
        assertEquals(singletonList("-10005 未获取到数据"), answers);
    }
}
