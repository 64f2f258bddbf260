/*
 * Robolectric tests that drive MainActivity's bottom tabs against the ApiServer that
 * StandIn.server() starts once for the JVM. Before each test, openMain marks the privacy tips as
 * already agreed, logs out, and builds MainActivity through its full lifecycle, so every test
 * starts as a guest on the home tab. A test clicks a tab's button and then runs the main looper,
 * so that the fragment switch has finished before it checks currentFragment. Data that arrives
 * over the network is awaited with StandIn.waitFor, which polls a condition. After each test,
 * end() calls StandIn.endTest to reset the process-wide state before the next one.
 */
package com.a3733.gamebox;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.MainServiceCenterFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.mjb.spqsy.R;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppPrefs;
import app.core.UserManager;
import app.net.AppEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: switch the main screen's tabs (classify, service centre, mine and its first-run guide, gold);
 * the mine tab's debug entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {

    /**
     * The controller is kept so that a test can recreate the screen; main must be read again
     * afterwards, because recreate() builds a new MainActivity instance.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /**
     * StandIn.server() starts the server only on its first call and sets gamebox.baseUrl before
     * the app reads it, so every test class in the JVM shares one server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    @Before
    public void openMain() {
        // The privacy terms were agreed on an earlier start.
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        // Every test starts as a guest; the login prompts in the mine and gold tests depend on
        // this.
        UserManager.INSTANCE.clearUser();
        // setup() runs create, start, resume and makes the window visible, so the views are laid
        // out before any click.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    @Test
    public void classifyTabShowsTheServersCategoriesAndRecommendedGames() throws Exception {
        main.rbTab7.performClick();
        // The fragment switch runs as queued main-looper work; without idle(), currentFragment
        // would still be the home tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.classifyFragment, main.currentFragment);
        View page = main.classifyFragment.getView();
        // The page's texts come from server answers delivered on OkHttp threads, so the test polls
        // rather than checking once.
        StandIn.waitFor("categories", () -> StandIn.findText(page, "角色扮演") != null);
        StandIn.waitFor("recommended games", () -> StandIn.findText(page, "星河战纪") != null);

        // Scrolled to its end, the list asks for the next page, which is empty: the games stay, with no no-data image over them.
        ClassifyFragment classify = (ClassifyFragment) main.classifyFragment;
        // The scroll distance is far more than any single page, so it reaches the end whatever the
        // item heights are.
        classify.recyclerView.scrollBy(0, 10000);
        // hasMore turns false only after the empty next page has been answered.
        StandIn.waitFor("the list's end", () -> !classify.recyclerView.hasMore);
        // There are 8 items, all from the first page, because the empty second page adds none and
        // removes none.
        assertEquals(8, classify.gameListAdapter.getItems().size());
        assertEquals("no-data image over the games", View.GONE, classify.ivNoData.getVisibility());
    }

    @Test
    public void tabsKeptWhenTheSystemRecreatesTheScreenAreReusedOnTheNextTabSwitch() throws Exception {
        main.rbTab7.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system recreates the screen, as on a change of configuration; the fragment manager restores its tabs.
        main = mainController.recreate().get();
        main.rbTab1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> tabs = new ArrayList<>();
        int shown = 0;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in layoutContainer are tabs, so other fragments are skipped.
            if (tab.getId() != R.id.layoutContainer) {
                continue; // not a tab, such as Glide's
            }
            // If MainActivity added new tabs beside the restored ones, a tab class would appear
            // twice here.
            assertFalse(tab.getClass().getSimpleName() + " twice", tabs.contains(tab.getClass()));
            tabs.add(tab.getClass());
            shown += tab.isHidden() ? 0 : 1;
        }
        // Exactly one tab is visible after the switch, and it is the home tab that rbTab1 selects.
        assertEquals("tabs shown", 1, shown);
        assertSame(main.homePageFragment, main.currentFragment);
    }

    @Test
    public void serviceTabOpensTheServiceCentrePageOfTheServer() {
        main.rbTab6.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainServiceCenterFragment service = (MainServiceCenterFragment) main.serviceCenterFragment;
        assertSame(service, main.currentFragment);
        // The expected address is built from AppEnvironment.baseUrl, which points at the ApiServer
        // through gamebox.baseUrl.
        assertEquals(AppEnvironment.INSTANCE.baseUrl + "float.php/float/Kefu/new_index.html",
                shadowOf(service.webView).getLastLoadedUrl());
    }

    @Test
    public void mineTabAsksAGuestToLogIn() throws Exception {
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main.mySelfFragment, main.currentFragment);
        assertNotNull(StandIn.findText(main.mySelfFragment.getView(), "登录/注册"));
    }

    @Test
    public void mineTabsFirstRunGuidePointsAtTheTransformCentreOnThatTabUntilRead() throws Exception {
        main.rbTab5.performClick();
        // idleFor moves the looper clock on one second, so tasks posted with a delay also run;
        // idle() alone runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = main.getWindow().getDecorView();
        View highlight = window.findViewById(R.id.ivTransFormIcon);
        int[] at = new int[2];
        // The highlight's centre must fall inside tvTransForm's visible rectangle: for example, a
        // highlight at (100, 200) that is 40 by 40 has its centre at (120, 220).
        highlight.getLocationInWindow(at);
        Rect anchor = new Rect();
        ((MainMySelfFragment) main.mySelfFragment).tvTransForm.getGlobalVisibleRect(anchor);
        assertTrue("the highlight sits on 转游中心", anchor.contains(at[0] + highlight.getWidth() / 2, at[1] + highlight.getHeight() / 2));
        assertNotNull(StandIn.findText(window, "转游点可在这里兑换代金券"));

        main.rbTab1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After switching to the home tab, the guide's dismiss text must not be found, because
        // findText skips hidden views.
        assertNull("the guide belongs to the mine tab", StandIn.findText(window, "我知道了"));
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the dismiss text removes the highlight and records the guide as read.
        StandIn.findText(window, "我知道了").performClick();
        assertNull(window.findViewById(R.id.ivTransFormIcon));
        // The default of true makes this assertion fail if the preference was never written.
        assertFalse(AppPrefs.INSTANCE.preferences.getBoolean("show_trans_form_mine_guide", true));
    }

    @Test
    public void goldButtonSendsAGuestToLogInInsteadOfTheGoldTab() throws Exception {
        main.rlMainGold.performClick();
        StandIn.waitFor("login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // One-key login is not available here, so login goes on by SMS code.
        assertEquals(LoginVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        // The gold button stays unselected, because the guest was sent to log in instead.
        assertFalse(main.rlMainGold.isSelected());
    }

    @Test
    public void mineTabOffersTheDebugScreenToAnOfficialAccount() throws Exception {
        // The login goes through a real LoginActivity against the server, and UserManager is a
        // process-wide singleton, so the main screen built in openMain sees the logged-in user.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText("official1");
        login.etPassword.setText("123456");
        login.cbCheck.setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn());

        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View debug = ((MainMySelfFragment) main.mySelfFragment).btnDebug;
        assertEquals(View.VISIBLE, debug.getVisibility());
        // Intents queued earlier, such as any started by the login, are dropped, so the next one
        // checked comes from the debug click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        debug.performClick();
        StandIn.waitFor("debug screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(DebugActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goldButtonDownloadSquaresAndFirstCouponShowTheirWords() throws Exception {
        // findText searches only the gold button's own subtree, so the word must be drawn inside
        // it.
        assertNotNull(StandIn.findText(main.rlMainGold, "赚金币"));
        MainHomePageFragment home = (MainHomePageFragment) main.homePageFragment;
        assertNotNull(StandIn.findText(home.downloadBadgeView, "下载"));
        StandIn.waitFor("first coupon shown", () -> home.ivFirstReceiveCoupon.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        View coupon = StandIn.findText((View) home.ivFirstReceiveCoupon.getParent(), "领券");
        // The coupon label is found in the image's parent, and it must be exactly as wide as the
        // image.
        assertEquals(home.ivFirstReceiveCoupon.getWidth(), coupon.getWidth());

        main.rbTab7.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The classify tab has its own download badge, separate from the home tab's.
        assertNotNull(StandIn.findText(((ClassifyFragment) main.classifyFragment).downloadBadgeView, "下载"));
    }
}
