package com.a3733.gamebox;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.bumptech.glide.request.target.ViewTarget;

import app.net.MainApi;

import common.ClickGuard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one stand-in API server (stubs/server) for the JVM, named to the app by
 * the system property gamebox.baseUrl before the app starts, and ways to wait for its answers.
 */
final class StandIn {

    private static ApiServer server;
    /** The screens started() built in this test; endTest closes them. */
    private static final List<ActivityController<?>> startedScreens = new ArrayList<>();

    private StandIn() {
    }

    /** Call from @BeforeClass: the app reads the property when it starts. */
    static synchronized ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start(new File("stubs/server/data"));
            System.setProperty("gamebox.baseUrl", server.baseUrl());
        }
        return server;
    }

    /**
     * Call from @After. Each test starts the app anew in the same process, and App.onCreate sets
     * Glide's view tag, which Glide allows only before its first image request of a process. The
     * clock starts again at each test, so the click guards forget the last test's click. FileProvider
     * keeps the folders of the app it first served, and each test's app has folders of its own.
     */
    static void endTest() throws ReflectiveOperationException, InterruptedException {
        // The answers to this test's requests are handled now, not in the next test.
        waitFor("answers handled", () -> MainApi.instance.client == null || MainApi.instance.client.dispatcher().runningCallsCount() == 0);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Left open, a screen would still take the app's bus events (one bus per process) in the
        // next tests, as a phone never lets a screen left behind do.
        for (ActivityController<?> screen : startedScreens) {
            screen.pause().stop().destroy();
        }
        startedScreens.clear();
        // Screens left open are taken off the window manager. A layout still pending on them, or
        // one a late answer or image asks for, would otherwise run while the next test's app is
        // being set up, when there is no activity thread yet to measure text with.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        LoginActivity.lastOneKeyLoginTime = 0;
        Field providerPaths = FileProvider.class.getDeclaredField("sCache");
        providerPaths.setAccessible(true);
        ((Map<?, ?>) providerPaths.get(null)).clear();
    }

    /** Runs the main looper (answers arrive from OkHttp's threads) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to about 30 s of real time, for a slow machine.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The intent of the screen the program asked to start last, once it has asked. */
    static Intent startedIntent(Class<? extends Activity> type) throws InterruptedException {
        waitFor(type.getSimpleName() + " started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Builds the screen the program asked to start last. */
    static <T extends Activity> T started(Class<T> type) throws InterruptedException {
        ActivityController<T> screen = Robolectric.buildActivity(type, startedIntent(type)).setup();
        startedScreens.add(screen);
        return screen.get();
    }

    /** The shown view whose text is exactly the given text, or null. */
    static View findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asserts that the button's word is shown beside it in its parent, centred within its edges. */
    static void assertWordOn(View button, String word) {
        View text = findText((View) button.getParent(), word);
        assertTrue(word + " shown", text != null && text.isShown() && button.isShown());
        int x = (text.getLeft() + text.getRight()) / 2;
        int y = (text.getTop() + text.getBottom()) / 2;
        assertTrue(word + " on the button", x > button.getLeft() && x < button.getRight() && y > button.getTop() && y < button.getBottom());
    }
}
