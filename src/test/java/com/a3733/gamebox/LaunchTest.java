/*
 * Runs one cold start the way the launcher does. It resolves the launch intent, builds
 * SplashActivity, accepts the privacy dialog, waits for the splash to finish and then builds the
 * MainActivity it started. Along the way it checks that home games come from the server, that the
 * first-coupon dialog has the right size and that no dialog asks the user to log in again.
 */
package com.a3733.gamebox;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: start the app from the launcher, agree to the privacy terms, pass the splash, see the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    @Test
    public void launcherLeadsThroughPrivacyAndSplashToTheHomeGames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent comes from the manifest's launcher entry and must resolve to
        // SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The newest dialog shown during the splash's setup is taken to be the privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        StandIn.findText(privacy.getWindow().getDecorView(), "同意").performClick();

        // The launch config comes from the server, then the splash ad counts down to the main screen.
        StandIn.waitFor("main screen started", () -> splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        // Started intents without a component are skipped until the explicit intent for the next
        // screen turns up.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(app).getNextStartedActivity(); // the system permission prompt
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StandIn.waitFor("home games from the server", () -> StandIn.findText(main.getWindow().getDecorView(), "星河战纪") != null);
        assertNotNull(StandIn.findText(main.getWindow().getDecorView(), "精品推荐"));
        // The first-recharge coupon dialog shows at its layout's width (280dp), its text on one line.
        StandIn.waitFor("first-coupon dialog", () -> ShadowDialog.getLatestDialog() instanceof IndexFirstReceiveCouponDialog);
        View coupon = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 280dp at xhdpi, which is density 2 under the test's @Config qualifiers, gives 560 px.
        assertEquals(560, coupon.getWidth());
        assertEquals(1, ((TextView) StandIn.findText(coupon, "首次充值可领取专属代金券")).getLineCount());
        // A guest's start asks nobody to log in again.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(StandIn.findText(shown.getWindow().getDecorView(), "登录信息已失效，请重新登录"));
        }
    }
}
