/*
 * Drives the user-area screens of the app end to end under Robolectric, with every screen talking
 * to one ApiServer started once for the whole class. Before each test the local user is cleared
 * and a fresh phone number logs in by SMS code, so every test starts as a new user with no gold,
 * coupons, gifts or rebates. Most tests reach their screen through openFromMine, which taps a
 * mine-tab view and builds the activity from the intent that tap started. Tests that need existing
 * data switch to player1 through logInAsPlayer1, and shown, shownInDialog, dialogHas and holds
 * search the view trees for texts.
 */
package com.a3733.gamebox;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponFragment;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.dalromex.tab.GameTransformMainActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.SettingsNotificationActivity;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorAllPayerChooseAccountActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGiftTabActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.ui.user.UserCommentsActivity;
import com.a3733.gamebox.ui.user.UserDetailActivity;
import com.a3733.gamebox.widget.dialog.DatePickerDialog;
import com.mjb.spqsy.R;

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

import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.comment.ShareHelper;
import app.core.AppPrefs;
import app.core.ConfigManager;
import app.core.UserManager;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the user area, from the mine and gold tabs of a logged-in user: the gold turntable, the
 * daily clock-in, inviting friends, claiming a coupon, the invite mission, the server's pages and
 * video, the message centre and its replies to me, my games, my gifts, rebate records, applying for a
 * rebate, transfer points and a user's comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserJobsTest {

    /**
     * Shared by every test in the class; assigned once in server() before any test runs, and read
     * for SMS codes and for the base URL of pages and media.
     */
    private static ApiServer server;
    /** Each test logs in a phone of its own, so what one test changes on the server is not another's. */
    private static int nextPhone = new Random().nextInt(90000000);

    /**
     * The main screen built after each login; the tab buttons and fragments the tests tap are
     * reached through it.
     */
    private MainActivity main;
    /**
     * The phone number the current test logged in with; logIn() reads it, so it must be set before
     * the first call.
     */
    private String phone;

    /**
     * One server serves the whole class, so what a test leaves on it stays there; the per-test
     * phone numbers are what keep the tests apart.
     */
    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.server();
    }

    @Before
    public void logInAndOpenMain() throws Exception {
        // Clearing first means the SMS login below starts from a logged-out app even when the
        // previous test ended as player1.
        UserManager.INSTANCE.clearUser();
        // commit() writes at once rather than in the background, so the flag is already stored
        // when MainActivity is built below.
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        // The SMS login of a phone without an account registers it: a new user with no gold.
        phone = String.format("139%08d", nextPhone++ % 100000000);
        // The phone was just formed as 139 plus eight digits of nextPhone: for nextPhone 12345 it
        // is "13900012345", and the modulo keeps it eight digits even past the random start's
        // range.
        logIn();
        // Built only after the login has finished, so the main screen starts with the new user
        // already in UserManager.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Logs the current phone in by SMS code through the login screen; it is called again after
     * clearUser() to log the same phone back in, which then finds the server's account rather than
     * creating one.
     */
    private void logIn() throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        login.etPhone.setText(phone);
        // The agreement box is ticked before tapping, as the login flow here is always driven with
        // it checked.
        login.cbCheck.setChecked(true);
        server.smsCodes.remove(phone); // a code an earlier test asked for is no longer valid
        login.btnGetCode.performClick();
        // Because the old code was removed above, the code found here is the one this tap asked
        // for.
        StandIn.waitFor("code sent", () -> server.smsCodes.containsKey(phone));
        login.etSecurityCode.setText(server.smsCodes.get(phone));
        login.findViewById(R.id.btnLogin).performClick();
        // Returns only once UserManager reports a login, so callers can read the user straight
        // away.
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn());
    }

    /**
     * Runs after every test, whatever the outcome.
     */
    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    /** Taps the view on the mine tab and opens the screen it starts. */
    private <T extends Activity> T openFromMine(int viewId, Class<T> screen) throws Exception {
        // Selects the mine tab and drains the main looper so the fragment's view exists before a
        // view in it is looked up.
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears started activities already queued, so the one found below is the one this tap
        // started and not an older one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.mySelfFragment.getView().findViewById(viewId).performClick();
        // The screen may be started only after a server reply, so the test waits until some
        // activity start is queued rather than reading it right away.
        StandIn.waitFor("screen started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the queued intent, unlike the peek in the wait above.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the started intent hands its extras to the new screen, so it opens as the
        // tap meant it to.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Returns the view in the activity's window that shows the text, or null when none does; tests
     * use null as "not shown".
     */
    private static View shown(Activity activity, String text) {
        return StandIn.findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Searches only the latest dialog and only while it is showing, so a dismissed dialog counts
     * as showing nothing.
     */
    private static View shownInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : StandIn.findText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void turntableDrawShowsThePrizeAndTheServersNewGold() throws Exception {
        GoldTurnTableActivity table = openFromMine(R.id.tvGoldTurnTable, GoldTurnTableActivity.class);
        // The dial's prizes arrive from the server; 1000 gold is the largest one checked below, so
        // its presence means the panel is filled.
        StandIn.waitFor("prizes on the panel", () -> shown(table, "1000金币") != null);
        StandIn.assertWordOn(table.ivBack, "返回");
        // A new user has no gold and today's free draw.
        assertNotNull(shown(table, "0 个"));
        // The free-draw note is shown separately from the panel, so it is waited for on its own.
        StandIn.waitFor("free draw offered", () -> shown(table, "(可免费转1次)") != null);

        // Uses the free draw; the new user has no gold to pay for a draw.
        table.flGoodLuckDraw.performClick();
        StandIn.waitFor("prize dialog", () -> shownInDialog("恭喜您获得") != null);
        View total = null;
        // Walks every prize on the dial; since the user started at 0 gold, the dialog's total
        // equals the prize: a 50 draw shows "共计 50 金币", names "50金币" and leaves "50 个" on the
        // page.
        for (int gold : new int[]{5, 10, 20, 50, 100, 200, 500, 1000}) {
            View found = shownInDialog("共计 " + gold + " 金币");
            if (found != null) {
                total = found;
                assertNotNull("prize named", shownInDialog(gold + "金币"));
                assertNotNull("gold after the free draw", shown(table, gold + " 个"));
            }
        }
        // Fails if none of the dial's amounts was shown as the total.
        assertNotNull("a prize of the dial", total);
        // With the free draw spent, the page now shows the price of each further draw.
        assertNotNull(shown(table, "(每次10金币)"));
    }

    @Test
    public void goldTabClocksInOnceAndTheGoldGrows() throws Exception {
        // Opening the gold tab is what clocks the user in; the reward dialog is the first sign of
        // it.
        main.rlMainGold.performClick();
        StandIn.waitFor("clock-in reward shown", () -> dialogHas("签到成功 +10"));
        // The local user's flag is updated after the dialog, so it is waited for before the gold
        // is read.
        StandIn.waitFor("clocked in", () -> UserManager.INSTANCE.getUser().getClockedIn());
        // 0 gold before plus the 10 of the reward.
        assertEquals(10, UserManager.INSTANCE.getUser().getGold());
        // Dismissed here so that the check below, that no dialog is showing, cannot be fooled by
        // this one.
        ShadowDialog.getLatestDialog().dismiss();

        // Back on the gold tab later: the server's gold is shown and no second clock-in happens.
        main.rbTab5.performClick();
        // The looper is drained so the switch to the mine tab is complete before the gold tab is
        // tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        main.rlMainGold.performClick();
        // The gold tab's view, searched below for the gold total the server reports.
        View gold = main.currentFragment.getView();
        StandIn.waitFor("new gold shown", () -> StandIn.findText(gold, "10") != null);
        // No showing dialog means the second visit did not clock in again.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Still 10: a second clock-in on the same day would have added to it.
        assertEquals(10, UserManager.INSTANCE.getUser().getGold());
    }

    @Test
    public void goldTabShowsTheMonthsClockInsAndTheGoldIsKeptForTheNextLogin() throws Exception {
        // First visit clocks in, as in the test above; the dialog is closed before leaving the
        // tab.
        main.rlMainGold.performClick();
        StandIn.waitFor("clock-in reward shown", () -> dialogHas("签到成功 +10"));
        ShadowDialog.getLatestDialog().dismiss();
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100); // the gold button takes one tap a second
        main.rlMainGold.performClick();
        // currentFragment switches after the tap, so the cast below is made only once it is the
        // gold fragment.
        StandIn.waitFor("gold tab", () -> main.currentFragment instanceof MainGoldFragment);
        MainGoldFragment gold = (MainGoldFragment) main.currentFragment;
        // One clock-in this month, the one just made.
        StandIn.waitFor("clock-in days", () -> "本月已签到 1 天".equals(gold.tvClockIn.getText().toString()));
        // The daily task's red point is hidden once today's clock-in is done.
        StandIn.waitFor("daily task done", () -> gold.redPointEveryDay.getVisibility() == View.GONE);
        gold.rlClockIn.performClick();
        // The clock-in row opens the clock-in screen, whose back control carries the word 返回.
        StandIn.assertWordOn(StandIn.started(ClockInActivity.class).ivBack, "返回");

        // Forgetting the local user and logging the same phone in again makes the gold come from
        // the server, not from the copy kept in UserManager.
        UserManager.INSTANCE.clearUser();
        logIn();
        // The 10 gold of the clock-in survived the new login, so the server kept it.
        assertEquals(10, UserManager.INSTANCE.getUser().getGold());
    }

    @Test
    public void sharingTheInviteLinkPaysTheMissionsGoldOnce() throws Exception {
        // A new user's invite screen, opened from the mine tab.
        InviteFriendsActivity invite = openFromMine(R.id.tvInviteFriend, InviteFriendsActivity.class);
        StandIn.assertWordOn(invite.btnBack, "返回");
        // Shares twice, to show that a second share pays nothing more.
        for (int i = 0; i < 2; i++) {
            // No wait before the first tap, 1100 ms before the second.
            Thread.sleep(i * 1100); // the button takes one tap a second
            invite.btnInviteFriends.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The tap starts the system share sheet; its intent carries the sender the share is
            // reported through.
            Intent sheet = shadowOf(invite).getNextStartedActivity();
            assertNotNull("share sheet", sheet);
            // A broadcast that the share sheet did not send counts as no share.
            invite.sendBroadcast(new Intent(ShareHelper.ACTION_SHARED).setPackage(invite.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            // The screen is still waiting: the broadcast sent above did not end the wait.
            assertNotNull("still waiting for a share", invite.disposable);
            // The share sheet reports the app the user picked through the sender it was handed.
            IntentSender picked = sheet.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
            // Sending through the sheet's own sender is what the screen counts as a share.
            picked.sendIntent(invite, 0, null, null, null);
            shadowOf(Looper.getMainLooper()).idle();
            // The wait has ended once the share is reported.
            assertNull("the share is reported", invite.disposable);
        }
        // Leaving the mine tab and coming back makes it show the gold again, now with the
        // mission's reward.
        invite.finish();
        main.rbTab1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.rbTab5.performClick();
        View mine = main.mySelfFragment.getView();
        // 50 gold, the same after two shares as it would be after one.
        StandIn.waitFor("the mission's gold, once", () -> StandIn.findText(mine, "50") != null);
        assertEquals(50, UserManager.INSTANCE.getUser().getGold());
    }

    public void goldTabsInviteRowOpensInviteFriendsWithTheServersRules() throws Exception {
        // The invite row depends on the server's config, so its arrival is waited for before the
        // gold tab is opened.
        StandIn.waitFor("server config applied", () -> ConfigManager.INSTANCE.inviteEnabled);
        main.rlMainGold.performClick();
        // The gold tab clocks the new user in first; holds() matches part of the text, so any
        // clock-in reward passes.
        StandIn.waitFor("clock-in reward shown", () -> dialogHas("签到成功"));
        // The reward dialog is dismissed before the invite row is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        View invite = ((MainGoldFragment) main.currentFragment).llInviteFriend;
        assertEquals(View.VISIBLE, invite.getVisibility());

        // Same steps as openFromMine, but from the gold tab's invite row instead of a mine-tab
        // view.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        invite.performClick();
        StandIn.waitFor("screen started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InviteFriendsActivity.class.getName(), next.getComponent().getClassName());
        Activity friends = Robolectric.buildActivity(InviteFriendsActivity.class, next).setup().get();
        // The rules are one long text from the server, so a part of it is matched with holds()
        // rather than the whole text.
        StandIn.waitFor("rules from the server", () -> holds(friends.getWindow().getDecorView(), "好友通过您的链接注册并充值"));
    }

    /** Whether the shown dialog has a text holding the part. */
    private static boolean dialogHas(String part) {
        // Only the latest dialog is looked at, and a dismissed one counts as not having the text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), part);
    }

    /**
     * Depth-first search of the tree: true when the view or any view below it is a TextView whose
     * text contains the part, so "签到成功" matches "签到成功 +10".
     */
    private static boolean holds(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        // Children are walked only when the view is a ViewGroup; a plain view ends the search at
        // itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    /** The take button of the second coupon (星河战纪, 10 off 68) on the tab the centre opens on (highest first). */
    private static TextView secondCouponButton(AllCouponActivity centre) throws Exception {
        // The fragment of the page the pager shows now, which is the one the centre opens on.
        AllCouponFragment shown = (AllCouponFragment) centre.pagerAdapter.getItem(centre.viewPager.getCurrentItem());
        // Row 1 has a view holder only once the list is loaded and laid out, so its button is read
        // after that.
        StandIn.waitFor("coupons listed", () -> shown.recyclerView.findViewHolderForAdapterPosition(1) != null);
        return shown.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnAction);
    }

    @Test
    public void takenCouponStaysTakenOnTheNextVisit() throws Exception {
        AllCouponActivity centre = Robolectric.buildActivity(AllCouponActivity.class).setup().get();
        TextView take = secondCouponButton(centre);
        // A new user has not taken it, so the button offers 领取.
        assertEquals("领取", take.getText().toString());
        take.performClick();
        // The toast after the server accepts it; it tells the user to look under 我的-代金券.
        StandIn.waitFor("taken", () -> "领取成功，请前往'我的-代金券'查看~".equals(ShadowToast.getTextOfLatestToast()));
        centre.finish();

        // A new centre loads the coupons again from the server, so the state shown comes from
        // there.
        AllCouponActivity later = Robolectric.buildActivity(AllCouponActivity.class).setup().get();
        // The same coupon now reads 已领取 on the second visit.
        assertEquals("已领取", secondCouponButton(later).getText().toString());
    }

    @Test
    public void mineTabCountsTheCouponsTheNewUserTook() throws Exception {
        AllCouponActivity centre = Robolectric.buildActivity(AllCouponActivity.class).setup().get();
        // Takes the same second coupon as the test above.
        secondCouponButton(centre).performClick();
        StandIn.waitFor("taken", () -> "领取成功，请前往'我的-代金券'查看~".equals(ShadowToast.getTextOfLatestToast()));
        centre.finish();

        MyCouponActivity coupons = openFromMine(R.id.layoutCoupon, MyCouponActivity.class);
        // The mine tab's coupon count is refreshed when it is shown again, so it is waited for.
        StandIn.waitFor("mine tab's count", () -> "1".contentEquals(((MainMySelfFragment) main.mySelfFragment).tvCouponSum.getText()));
        // The coupon taken requires 68 yuan.
        StandIn.waitFor("the coupon taken", () -> shown(coupons, "满68元可用") != null);
        // A 6-yuan coupon held by a data user must not appear for this new user.
        assertNull("no coupon of the data's users", shown(coupons, "满6元可用"));
    }

    @Test
    public void mineTabPagesAreTheServersPages() throws Exception {
        // The gold centre's URL comes from the server's config; opening before it arrives would
        // load no URL.
        StandIn.waitFor("server config", () -> !AppPrefs.INSTANCE.getGoldCenterUrl().isEmpty());
        WebViewActivity gold = openFromMine(R.id.layoutGold, WebViewActivity.class);
        // The gold centre loads the page the server gave, under its base URL.
        assertEquals(server.baseUrl() + "h5/gold/index", shadowOf(gold.webView).getLastLoadedUrl());
        WebViewActivity help = openFromMine(R.id.llExpIcon, WebViewActivity.class);
        // The help page's close control carries the word 关闭.
        StandIn.assertWordOn(help.ivClose, "关闭");
        String url = shadowOf(help.webView).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "api/html/expHelp", url);
        // Opens the loaded URL on the server itself, so the page is really served as HTML.
        assertEquals("text/html; charset=utf-8", new URL(url).openConnection().getContentType());
    }

    @Test
    public void platformIntroductionPlaysTheServersVideo() throws Exception {
        // The intro row depends on the video URL from the config, so that URL is waited for first.
        StandIn.waitFor("server config", () -> !TextUtils.isEmpty(ConfigManager.INSTANCE.platformIntroUrl));
        VideoPlayerActivity video = openFromMine(R.id.tvPlatFormIntroduce, VideoPlayerActivity.class);
        // The row is visible once the config has its URL.
        assertEquals(View.VISIBLE, ((MainMySelfFragment) main.mySelfFragment).tvPlatFormIntroduce.getVisibility());
        // The player plays a video served from the test server.
        assertTrue(video.videoPlayer.url.startsWith(server.baseUrl()));
        StandIn.assertWordOn(video.ivBack, "关闭");
        // Fetches the URL from the server to show it serves an MP4 file.
        assertEquals("video/mp4", new URL(video.videoPlayer.url).openConnection().getContentType());
    }

    @Test
    public void messageCentreListsTheServersNotices() throws Exception {
        MessageCenterActivity centre = openFromMine(R.id.ivMessageCenter, MessageCenterActivity.class);
        // Selects the notices tab, addressed by the screen's own index constant.
        centre.tabLayout.getTabAt(MessageCenterActivity.TAB_INFORM).select();
        // The first notice is waited for; the others come in the same load, so they are just
        // checked.
        StandIn.waitFor("notices", () -> shown(centre, "签到活动上线") != null);
        assertNotNull(shown(centre, "星河战纪 开新服"));
        assertNotNull(shown(centre, "系统通知"));
    }

    @Test
    public void messageCentresOpenNotifyLeadsThroughTheNotificationSettingsToTheSystemSwitch() throws Exception {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // With notifications off the message centre shows its prompt to turn them on.
        shadowOf(notifications).setNotificationsEnabled(false);
        MessageCenterActivity centre = openFromMine(R.id.ivMessageCenter, MessageCenterActivity.class);
        assertEquals(View.VISIBLE, centre.layoutNotify.getVisibility());

        centre.findViewById(R.id.tvOpenNotify).performClick();
        // The prompt starts the app's own notification settings, not the system screen directly.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(SettingsNotificationActivity.class.getName(), next.getComponent().getClassName());
        SettingsNotificationActivity settings = Robolectric.buildActivity(SettingsNotificationActivity.class, next).setup().get();
        assertNotNull(shown(settings, "系统通知"));
        settings.itemNotification.performClick();
        // The system switch is reached through the system's app notification settings action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void myGamesListsTheGamesPlayed() throws Exception {
        // A new user has played nothing; a game whose download the user starts is played from then on.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Opens game 3's detail from the main screen; the intent is taken from the application's
        // queue, cleared above.
        GameDetailActivity.start(main, "3");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The detail is ready once the game's title from the server is shown.
        StandIn.waitFor("detail loaded", () -> "极速狂飙".contentEquals(detail.tvTitle.getText()));
        detail.downloadButton.performClick();
        // On mobile data the program asks first; the download is then paused at once.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This second tap follows the dialog's confirm.
        detail.downloadButton.performClick();

        // My games of the mine tab.
        Activity games = openFromMine(R.id.tvMyGame, com.a3733.gamebox.ui.user.MyGameTabActivity.class);
        StandIn.waitFor("played games", () -> shown(games, "极速狂飙") != null);
        // A game the user never opened is not listed.
        assertNull(shown(games, "星河战纪"));
    }

    @Test
    public void myGiftsListsTheCodesTaken() throws Exception {
        // A new user has taken no code; one taken on a game's 礼包 tab is listed from then on.
        Activity none = openFromMine(R.id.tvMyGift, MyGiftTabActivity.class);
        // A new user's gift list shows the empty notice.
        StandIn.waitFor("no gift packs", () -> shown(none, "暂无数据") != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GameDetailActivity.start(main, "1");
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        // The detail has five tabs once loaded; tab 3 is checked to be the gift tab before it is
        // selected.
        StandIn.waitFor("detail tabs", () -> detail.pagerAdapter.getCount() == 5);
        assertEquals("礼包", detail.tabLayout.getTabAt(3).getText().toString());
        detail.tabLayout.getTabAt(3).select();
        // Drains the looper so the gift tab's fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = detail.pagerAdapter.getItem(3).getView();
        StandIn.waitFor("the game's gifts", () -> StandIn.findText(tab, "新手礼包") != null);
        View row = StandIn.findText(tab, "新手礼包");
        // Climbs from the gift's name to the row that holds its take button.
        while (row.findViewById(R.id.btnGiftCode) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnGiftCode).performClick();
        // The toast after the code is taken also says it was copied.
        StandIn.waitFor("code taken", () -> "领取成功，礼包码已复制".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1100); // the mine tab's buttons take one tap a second

        Activity gifts = openFromMine(R.id.tvMyGift, MyGiftTabActivity.class);
        StandIn.waitFor("the code taken", () -> shown(gifts, "新手礼包") != null);
        // The gift's contents are listed with it.
        assertNotNull(shown(gifts, "金币x10000，体力药水x5，初级强化石x10"));
        // A code held by a data user must not appear for this user.
        assertNull("no code of the data's user", shown(gifts, "开服豪华礼包"));

        // The data's user player1 has the data's codes, and not this user's; a code opens its gift.
        logInAsPlayer1();
        // player1's own list, after the switch of user.
        Activity theirs = openFromMine(R.id.tvMyGift, MyGiftTabActivity.class);
        StandIn.waitFor("the data's codes", () -> shown(theirs, "开服豪华礼包") != null);
        assertNotNull(shown(theirs, "公测礼包"));
        // The code this test's user took is not in player1's list.
        assertNull(shown(theirs, "新手礼包"));
        View code = shown(theirs, "开服豪华礼包");
        // Climbs from the gift's name to the view that takes the tap.
        while (!code.hasOnClickListeners()) {
            code = (View) code.getParent();
        }
        code.performClick();
        // Tapping a code opens its gift's detail screen.
        GameGiftDetailActivity gift = StandIn.started(GameGiftDetailActivity.class);
        // The detail shows player1's own code for that gift.
        StandIn.waitFor("player1's code", () -> "XHZJ-8F3K-2Q9M".contentEquals(gift.tvCardpass.getText()));
    }

    @Test
    public void rebateRecordsAndTransferPointsAreEachUsersOwn() throws Exception {
        // A new user has applied for no rebate and has no transfer points; player1 has the data's.
        FanliMainActivity rebates = openFromMine(R.id.tvRebate, FanliMainActivity.class);
        // Selects the records tab by the screen's index constant, then drains the looper so it
        // loads.
        rebates.tabLayout.getTabAt(FanliMainActivity.TAB_RECORDS).select();
        shadowOf(Looper.getMainLooper()).idle();
        // A new user has applied for nothing.
        StandIn.waitFor("no rebate applied for", () -> shown(rebates, "暂无申请记录") != null);
        GameTransformMainActivity transfer = openFromMine(R.id.tvTransForm, GameTransformMainActivity.class);
        // A new user has 0 transfer points.
        StandIn.waitFor("no transfer points", () -> shown(transfer, "我的转游点：0") != null);
        StandIn.waitFor("first-run guide", () -> transfer.findViewById(R.id.ivTransFormToKnow) != null);
        // The first-run guide's button carries the words 我知道了.
        StandIn.assertWordOn(transfer.findViewById(R.id.ivTransFormToKnow), "我知道了");

        logInAsPlayer1();
        FanliMainActivity theirRebates = openFromMine(R.id.tvRebate, FanliMainActivity.class);
        theirRebates.tabLayout.getTabAt(FanliMainActivity.TAB_RECORDS).select();
        shadowOf(Looper.getMainLooper()).idle();
        // player1's application is for 武林群侠.
        StandIn.waitFor("the data's application", () -> shown(theirRebates, "武林群侠") != null);
        GameTransformMainActivity theirTransfer = openFromMine(R.id.tvTransForm, GameTransformMainActivity.class);
        // player1 has 120 transfer points.
        StandIn.waitFor("the data's transfer points", () -> shown(theirTransfer, "我的转游点：120") != null);
    }

    @Test
    public void aRebateIsAppliedForOnlyOnADayTheUserPaid() throws Exception {
        // The data's recharge of 星河战纪 yesterday is player1's; a new user paid nothing that day.
        CheckRebateActivity none = rebateOfYesterday();
        // The new user paid nothing on that day, so no sum is shown.
        StandIn.waitFor("no sum", () -> "当日无充值".contentEquals(none.tvSum.getText()));
        // Lets posted work due within 600 ms on the main looper run before the submit tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        none.findViewById(R.id.btnSubmit).performClick();
        // Read at once after the tap: the refusal is shown without a reply from the server.
        assertEquals("该日期没有可申请返利的充值", ShadowToast.getTextOfLatestToast());

        logInAsPlayer1();
        CheckRebateActivity theirs = rebateOfYesterday();
        // player1's recharge that day was 128 yuan.
        StandIn.waitFor("the day's sum", () -> "128元".contentEquals(theirs.tvSum.getText()));
        // Area and role name are filled before submitting.
        theirs.etGameArea.setText("双线1区");
        theirs.etRoleName.setText("剑客一号");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        theirs.findViewById(R.id.btnSubmit).performClick();
        // The server accepted the application.
        StandIn.waitFor("applied", () -> "申请已提交，请留意审核结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 星河战纪's rebate application from 充值返利, for the main account and yesterday's recharge. */
    private CheckRebateActivity rebateOfYesterday() throws Exception {
        // Opens 充值返利 from the mine tab and waits for its game list.
        FanliMainActivity rebates = openFromMine(R.id.tvRebate, FanliMainActivity.class);
        StandIn.waitFor("rebate games", () -> shown(rebates, "星河战纪") != null);
        View game = shown(rebates, "星河战纪");
        // Climbs from the game's name to the view that takes the tap.
        while (!game.hasOnClickListeners()) {
            game = (View) game.getParent();
        }
        game.performClick();
        // The game's application screen; the looper is advanced before the account row is tapped.
        CheckRebateActivity check = StandIn.started(CheckRebateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        check.findViewById(R.id.layoutIxneLor).performClick();
        IxneLorAllPayerChooseAccountActivity accounts = StandIn.started(IxneLorAllPayerChooseAccountActivity.class);
        // The account screen lists the main account once loaded.
        StandIn.waitFor("the main account", () -> shown(accounts, "Nova主账号") != null);
        View account = shown(accounts, "Nova主账号");
        while (!account.hasOnClickListeners()) {
            account = (View) account.getParent();
        }
        account.performClick();
        // The two screens were built apart, so the result the account screen set is handed to the
        // application screen by hand.
        check.onActivityResult(CheckRebateActivity.REQUEST_ACCOUNT, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        check.findViewById(R.id.layoutPayDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // DatePicker months count from 0 while LocalDate's count from 1: March, month value 3, is
        // passed as 2.
        picker.datePicker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        // Confirms the date; the application screen is returned with account and date chosen,
        // ready for its sum.
        picker.btnOK.performClick();
        return check;
    }

    /** Logs the data's user player1 (1001) in by name and password, in place of the test's user. */
    private static void logInAsPlayer1() throws Exception {
        // Clears the test's user first, so the wait below sees player1's login and not the earlier
        // one.
        UserManager.INSTANCE.clearUser();
        // Name-and-password login, unlike the SMS login of logIn().
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText("player1");
        login.etPassword.setText("123456");
        login.cbCheck.setChecked(true);
        // Lets posted work due within 600 ms run before the login tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        login.findViewById(R.id.btnLogin).performClick();
        // Waits until the user id is player1's 1001.
        StandIn.waitFor("player1 logged in", () -> "1001".equals(UserManager.INSTANCE.getUserId()));
        Thread.sleep(1100); // the mine tab's buttons take one tap a second
    }

    @Test
    public void userDetailsCommentsOpenTheUsersCommentsScreen() throws Exception {
        // A user bean with only the id 1001 is enough to open that user's details.
        BeanUser user = new BeanUser();
        user.setUserId("1001");
        UserDetailActivity.start(main, user);
        // The details screen's intent was started from main, so it is taken from main's queue.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the details load for a second of looper time before the comments button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.btnUserComments).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The intent must resolve, so the screen it names is declared in the manifest.
        assertNotNull("the manifest declares the screen", detail.getPackageManager().resolveActivity(next, 0));
        UserCommentsActivity comments = Robolectric.buildActivity(UserCommentsActivity.class, next).setup().get();
        assertNotNull(shown(comments, "TA的评论"));
        // User 1001's comment is listed.
        StandIn.waitFor("the user's comment", () -> shown(comments, "主线剧情很用心，推荐喜欢剧情的朋友入坑。") != null);
        // A comment not written by user 1001 is not.
        assertNull(shown(comments, "操作手感很好，打击感十足。"));
    }

    @Test
    public void myReplyToAPlayersCommentIsListedInTheirRepliesToMe() throws Exception {
        // 玩家一's comment on 山海奇缘, from the game's detail; this user replies in its thread.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Opens game 2's details; comments show on its detail fragment once that has its comments
        // layout.
        GameDetailActivity.start(main, "2");
        GameDetailActivity detail = StandIn.started(GameDetailActivity.class);
        StandIn.waitFor("detail tabs", () -> detail.gameDetailFragment != null && detail.gameDetailFragment.gameCommentsLayout != null);
        View comments = detail.gameDetailFragment.gameCommentsLayout;
        StandIn.waitFor("comments on the detail", () -> StandIn.findText(comments, "主线剧情很用心，推荐喜欢剧情的朋友入坑。") != null);
        View row = StandIn.findText(comments, "主线剧情很用心，推荐喜欢剧情的朋友入坑。");
        // Climbs from the comment's text to the row that takes the tap.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The comment's thread, where the reply button starts the posting screen.
        CommentRepliesActivity thread = StandIn.started(CommentRepliesActivity.class);
        thread.btnReplyComment.performClick();
        PostCommentActivity post = StandIn.started(PostCommentActivity.class);
        post.editText.setText("剧情确实好，已经通关两遍了");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Sends through the toolbar's send item; the screen finishing marks the reply as posted.
        shadowOf(post).clickMenuItem(R.id.action_send);
        StandIn.waitFor("replied", post::isFinishing);

        // 玩家一 finds it under 回复我的, beside the earlier reply to the same comment.
        logInAsPlayer1();
        // player1's message centre, opened after the switch of user.
        MessageCenterActivity centre = openFromMine(R.id.ivMessageCenter, MessageCenterActivity.class);
        // The reply this test's user wrote is listed for the comment's author.
        StandIn.waitFor("reply listed", () -> shown(centre, "剧情确实好，已经通关两遍了") != null);
        // Listed beside it is the earlier reply to the same comment.
        assertNotNull(shown(centre, "同意，这个游戏的剧情很棒！"));
        // Replies are labelled 回复你：.
        assertNotNull(shown(centre, "回复你："));
    }
}
