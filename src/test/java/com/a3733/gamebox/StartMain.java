/*
 * A single walk-through test that starts the app from its launcher intent and follows it like a
 * user. It resolves the launcher activity and builds it, then loops: it pumps the main looper,
 * saves and accepts each new dialog, and builds each activity the app starts. Before leaving a
 * screen, or on the last step, it saves a PNG. When MainActivity is reached and nothing else
 * starts, visitTabs clicks through the bottom tabs and saves each one. This class starts and stops
 * its own ApiServer rather than using StandIn.server().
 */
package com.a3733.gamebox;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.a3733.gamebox.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the program as a phone would, through the manifest's
 * MAIN/LAUNCHER intent, runs the main looper and saves a PNG of each activity it reaches under
 * target/screens/. The app talks to the stand-in server (stubs/server) on this machine, named to it by
 * the system property gamebox.baseUrl.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {

    /**
     * The server is owned by this class and is stopped after its test.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(new File("stubs/server/data"));
        System.setProperty("gamebox.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // resolveActivity is only called when a launch intent exists; a null result from either
        // step means there is no launcher.
        ResolveInfo info = launch == null ? null : app.getPackageManager().resolveActivity(launch, 0);
        if (info == null) {
            fail("the manifest names no MAIN/LAUNCHER activity");
        }
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            fail("the launcher " + info.activityInfo.name + " is missing");
            // This return is never reached, because fail() throws, but the compiler needs it to
            // know launcher is assigned.
            return;
        }
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; that case is harmless here.
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        int n = 0;
        Dialog handled = null;
        // The loop runs at most 100 steps of 100 ms of looper time each, and stops once no next
        // screen is found.
        for (int step = 0; activity != null && step < 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // handled stores the last dialog, so the same dialog is never saved or clicked twice.
            if (dialog != null && dialog != handled && dialog.isShowing()) {
                // A user reads the dialog and agrees, as on a first start.
                handled = dialog;
                // A running counter prefixes each file name, for example
                // "3-MainActivity-dialog.png", so the files sort in the order the screens were
                // seen.
                save(dialog.getWindow().getDecorView(), new File(dir, ++n + "-" + activity.getClass().getSimpleName() + "-dialog.png"));
                View agree = StandIn.findText(dialog.getWindow().getDecorView(), "同意");
                if (agree != null) {
                    agree.performClick();
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component is not built; the walk stays on the current screen.
            if (next != null && next.getComponent() == null) {
                continue; // a system screen, such as the permission prompt
            }
            // The screen is saved when it is being left, or on the final step.
            if (next != null || step == 99) {
                save(activity.getWindow().getDecorView(), new File(dir, ++n + "-" + activity.getClass().getSimpleName() + ".png"));
                if (activity instanceof MainActivity && next == null) {
                    n = visitTabs((MainActivity) activity, dir, n);
                    // The login screen started by the gold button then becomes the next screen.
                    next = shadowOf(app).getNextStartedActivity(); // the gold button asks a guest to log in
                }
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Resetting step to 50 gives each new screen another 49 steps before its final
                // save; when there is no next screen, activity is null and the loop ends.
                step = next == null ? step : 50;
            }
        }
    }

    /** A user taps each bottom tab in turn: classify, service centre, mine, then the gold button. */
    private static int visitTabs(MainActivity main, File dir, int n) throws Exception {
        View[] tabs = {main.rbTab7, main.rbTab6, main.rbTab5, main.rlMainGold};
        String[] names = {"classify", "service", "mine", "gold"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            // Thirty rounds give each tab 3 s of looper time before it is saved.
            for (int j = 0; j < 30; j++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            save(main.getWindow().getDecorView(), new File(dir, ++n + "-MainActivity-" + names[i] + ".png"));
        }
        return n;
    }

    private static void save(View view, File file) throws Exception {
        // createBitmap rejects a width or height of 0, so a view that was never laid out still
        // gets a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
