/*
 * Drives the account screens under Robolectric against the ApiServer that StandIn.server()
 * returns, one scenario per test. A test builds activities with Robolectric, acts on their views,
 * then takes the next started intent to build the screen a user would see next. State crosses
 * screens through the UserManager and ConfigManager singletons and through the server, so every
 * test begins with no user, as set in loggedOut. Helpers fix the call order: logIn or
 * passwordLogIn comes first, mineTab comes before mine(), and tap is used for any view behind a
 * click guard. Results that depend on a server reply are checked through StandIn.waitFor
 * conditions rather than asserted right after the click.
 */
package com.a3733.gamebox;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.etc.XiaomiPushReceiver;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.AppSettingsActivity;
import com.a3733.gamebox.ui.etc.CloseAccountActivity;
import com.a3733.gamebox.ui.etc.CloseAccountSuccessActivity;
import com.a3733.gamebox.ui.etc.FakeLoginActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorAllPayerChooseAccountActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorChooseGameActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;
import com.a3733.gamebox.ui.ixnelor.MyTradeActivity;
import com.a3733.gamebox.ui.ixnelor.MyTradeFragment;
import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;
import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;
import com.a3733.gamebox.widget.dialog.CloseAccountDialog;
import com.a3733.gamebox.widget.dialog.SetNicknameDialog;
import com.a3733.gamebox.widget.dialog.SetSexDialog;
import com.mjb.spqsy.R;
import com.xiaomi.mipush.sdk.MiPushMessage;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.core.AppPrefs;
import app.core.ConfigManager;
import app.core.ImagePicker;
import app.core.UserManager;
import app.net.AppEnvironment;
import lib.common.base.util.StorageDirs;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the account area: log out, nickname, sex, real-name certification, closing the account, a
 * visitor's way to account safety, the in-app browser, account trading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    /**
     * Shared by every test in the class and set once in server(); tests read its smsCodes map and
     * ask it for a login-link push.
     */
    private static ApiServer server;
    /**
     * Set by mineTab and by the visitor test, and kept so a test can pause and resume the main
     * screen around a screen it opens from there.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * The activity that mine() and the calls to next(main, …) read; it is null until mineTab or
     * the visitor test has built it.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.server();
    }

    /**
     * Runs before each test. commit() writes the preference synchronously, so it is stored before
     * the first activity is built, and clearing the user makes each test start logged out.
     */
    @Before
    public void loggedOut() {
        AppPrefs.INSTANCE.preferences.edit().putBoolean("show_privacy_and_permission_tips", false).commit();
        UserManager.INSTANCE.clearUser();
    }

    @After
    public void end() throws Exception {
        StandIn.endTest();
    }

    /** Logs in by SMS code through the login screen; an unknown phone is registered by the server. */
    private void logIn(String phone) throws Exception {
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and their listeners set before the fields are filled.
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.cbCheck.setChecked(true);
        server.smsCodes.remove(phone); // a code an earlier test asked for is no longer valid
        // The code is asked for with a plain click, while the login button below goes through tap,
        // which first moves the clock 600 ms.
        login.btnGetCode.performClick();
        // containsKey turns true only for the code this request produced, because the entry was
        // removed just above.
        StandIn.waitFor("code sent", () -> server.smsCodes.containsKey(phone));
        login.etSecurityCode.setText(server.smsCodes.get(phone));
        tap(login.findViewById(R.id.btnLogin));
        // Matching the mobile number, not only isLoggedIn, keeps a user still held from an earlier
        // login from ending the wait early.
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn() && phone.equals(UserManager.INSTANCE.getUser().getMobile()));
    }

    private View mineTab() {
        // Each call builds a fresh MainActivity and replaces mainController and main, so mine()
        // afterwards refers to this instance.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // rbTab5 selects the Mine tab, and idling the main looper runs the fragment work so that
        // mySelfFragment has a view to return.
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.mySelfFragment.getView();
    }

    /**
     * Valid only after mineTab or the visitor test has set main.
     */
    private MainMySelfFragment mine() {
        return (MainMySelfFragment) main.mySelfFragment;
    }

    /** Past the click guards, as a user's second tap would be. */
    private static void tap(View view) {
        // Idling for 600 ms advances the paused main-looper clock and runs whatever was posted in
        // that time before the click is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        // The final idle runs what the click posted, such as a dialog being shown or an activity
        // being started, before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity asked for, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second next() on
        // the same activity sees the screen started after it, or fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        // Comparing class names fails the test when the click opened a different screen from the
        // one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built from the same intent, so its extras are what the caller put
        // in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The settings screen is opened from the Mine tab's gear while main is paused, as a covered
     * screen would be. Resuming main only after logout is what the final check of the logged-out
     * header depends on.
     */
    @Test
    public void logoutFromSettingsTurnsTheMineTabBackToLogin() throws Exception {
        logIn("13900002103");
        View page = mineTab();
        // The expected name carries the phone's last four digits, 2103, and confirms that the tab
        // shows this logged-in user before logout.
        StandIn.waitFor("user shown", () -> StandIn.findText(page, "玩家2103") != null);

        tap(mine().ivSetting);
        SettingsActivity settings = next(main, SettingsActivity.class);
        mainController.pause();
        // Logout asks for confirmation in an AlertDialog; its positive button is clicked and the
        // looper is idled before the screen state is asserted.
        tap(settings.btnLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.INSTANCE.isLoggedIn());

        // The page view captured before logout is the same fragment view, so the resumed tab is
        // searched without rebuilding it.
        mainController.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(StandIn.findText(page, "登录/注册"));
    }

    /**
     * The new nickname is checked in three places: the profile row, the Mine tab once main
     * resumes, and a fresh login's user.
     */
    @Test
    public void nicknameChangedOnTheProfileIsKeptByTheServerAndShownOnTheMineTab() throws Exception {
        String phone = "13900002101";
        logIn(phone);
        View page = mineTab();
        tap(mine().llUserItemLayout);
        MyProfileActivity profile = next(main, MyProfileActivity.class);
        mainController.pause();

        tap(profile.itemNickname);
        SetNicknameDialog dialog = (SetNicknameDialog) ShadowDialog.getLatestDialog();
        dialog.etNickname.setText("星河旅人");
        tap(dialog.btnCommit);
        // The profile row is checked only after the server's toast, so the request has completed
        // before its text is read.
        StandIn.waitFor("server's answer", () -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("星河旅人", profile.itemNickname.getTvRight().getText().toString());

        mainController.resume();
        StandIn.waitFor("mine tab shows the new name", () -> StandIn.findText(page, "星河旅人") != null);

        // A new login gets the user from the server's store.
        UserManager.INSTANCE.clearUser();
        // This logIn waits on the phone number matching, so getUser here is the user that this new
        // login returned.
        logIn(phone);
        assertEquals("星河旅人", UserManager.INSTANCE.getUser().getNickname());
    }

    /**
     * Native graphics mode makes Bitmap.compress write real JPEG bytes and BitmapFactory decode
     * real dimensions, which the width and height checks at the end depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPhotoOfMoreThan7MbIsUploadedUprightWhenAutoRotateIsOn() throws Exception {
        logIn("13900002105");
        // 应用设置 › 上传图片自动旋转 on; pictures picked with the system picker (图片选择器 switched).
        tap(Robolectric.buildActivity(AppSettingsActivity.class).setup().get().findViewById(R.id.itemAutoRotateBitmap));
        ImagePicker.INSTANCE.useRxGallery = true;
        // Camera and storage permissions are granted up front, so choosing from the album starts
        // the picker without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mineTab();
        tap(mine().llUserItemLayout);
        MyProfileActivity profile = next(main, MyProfileActivity.class);
        tap(profile.itemAvatar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 从相册选择
        // Idling after the list click lets the profile screen start the picker, whose request is
        // then taken together with its request code.
        shadowOf(Looper.getMainLooper()).idle();
        // IntentForResult keeps the request code, and receiveResult below hands the chosen file
        // back under that same request.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;

        // A camera's photo: pixels lying landscape, EXIF telling to turn them 90°, the file past 7 MB.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bitmap is 40 wide and 20 tall: the landscape pixels.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // ORIENTATION_ROTATE_90 tells a reader to turn the image a quarter turn, so upright it is
        // 20 wide and 40 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Opened in append mode after the EXIF write, the 8 × 1024 × 1024 = 8,388,608 zero bytes
        // take the file past 7 × 1024 × 1024 = 7,340,032 bytes, while the JPEG data and its EXIF
        // header stay at the start.
        try (FileOutputStream out = new FileOutputStream(photo, true)) {
            out.write(new byte[8 * 1024 * 1024]);
        }
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The avatar only names an upload once the server has stored the picture, so the cached
        // file below is read after the upload.
        StandIn.waitFor("uploaded avatar kept", () -> UserManager.INSTANCE.getUser().getAvatar().contains("img/upload_"));

        // What went up is the decoded copy, turned upright.
        Bitmap sent = BitmapFactory.decodeFile(StorageDirs.getCachePath() + "/temp.jpg");
        // Width 20 and height 40 are the 40 × 20 source turned 90°; an unrotated copy would read
        // 40 and 20.
        assertEquals(20, sent.getWidth());
        assertEquals(40, sent.getHeight());
    }

    /**
     * The profile's certification row opens the form; after submitting, a newly built form shows
     * the server's state: under review, locked, with the ID number masked.
     */
    @Test
    public void certificationIsSubmittedAndThenShownAsUnderReview() throws Exception {
        logIn("13900002102");
        mineTab();
        // Not yet certified, the user is offered the limited welfare circle on the home tab.
        main.rbTab1.performClick();
        MainHomePageFragment home = (MainHomePageFragment) main.homePageFragment;
        StandIn.waitFor("welfare circle", () -> home.ivLimitWelfareCertification.isShown());
        StandIn.assertWordOn(home.ivLimitWelfareCertification, "福利");
        // Switching back to rbTab5 and idling makes the Mine tab current again before its user row
        // is tapped.
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(mine().llUserItemLayout);
        MyProfileActivity profile = next(main, MyProfileActivity.class);
        tap(profile.itemCertification);
        CertificationActivity certification = next(profile, CertificationActivity.class);

        certification.etRealName.setText("张三");
        // An ID number of 18 characters; the form reads it back masked.
        certification.etIdCard.setText("110101199003071234");
        tap(certification.btnSubmit);
        StandIn.waitFor("success dialog", () -> ShadowDialog.getLatestDialog() instanceof CertificationCommitDialog);
        // At its layout's width (300dp), the message on one line.
        View success = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The xhdpi qualifier gives a density of 2, so the 300dp layout width is 300 × 2 = 600 px.
        assertEquals(600, success.getWidth());
        assertEquals(1, ((TextView) StandIn.findText(success, "实名信息已提交，请耐心等待审核")).getLineCount());
        StandIn.assertWordOn(((CertificationCommitDialog) ShadowDialog.getLatestDialog()).ivClose, "关闭");
        // Tapping the acknowledge view closes the dialog, and the certification screen is then
        // finishing.
        tap(((CertificationCommitDialog) ShadowDialog.getLatestDialog()).ivCertificationKnow);
        assertTrue(certification.isFinishing());

        // A new form built with no intent can only show the submitted name and number if it reads
        // them from the server.
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        StandIn.waitFor("state from the server", () -> "审核中".contentEquals(again.btnSubmit.getText()));
        assertFalse(again.btnSubmit.isEnabled());
        assertEquals("张三", again.etRealName.getText().toString());
        // Of the 18 characters submitted, the first 3 and last 4 are kept and the 11 between them
        // are shown as asterisks.
        assertEquals("110***********1234", again.etIdCard.getText().toString());
    }

    /**
     * The choice in SetSexDialog is sent to the server, and the profile row only shows it once the
     * profile has been read again.
     */
    @Test
    public void sexPickedOnTheProfileIsKeptByTheServer() throws Exception {
        logIn("13900002131");
        mineTab();
        tap(mine().llUserItemLayout);
        MyProfileActivity profile = next(main, MyProfileActivity.class);
        tap(profile.itemSex);
        SetSexDialog dialog = (SetSexDialog) ShadowDialog.getLatestDialog();
        // The same rule as the certification dialog applies: 300dp × 2 = 600 px at xhdpi.
        assertEquals("at its layout's width (300dp)", 600, dialog.getWindow().getDecorView().getWidth());
        tap(dialog.llFemale);
        StandIn.waitFor("profile read again", () -> "女".contentEquals(profile.itemSex.getTvRight().getText()));
    }

    @Test
    public void closeAccountDialogTakesTheSmsCodeAndTheServerClosesTheAccount() throws Exception {
        String phone = "13900002104";
        logIn(phone);
        // SettingsActivity is built directly here, not from the Mine tab, and each next() call
        // names the activity that started the following screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings.itemAccountSafe);
        AccountSafeActivity safe = next(settings, AccountSafeActivity.class);
        tap(safe.itemCloseAccount);
        CloseAccountActivity close = next(safe, CloseAccountActivity.class);
        tap(close.findViewById(R.id.tvSureCloseAccount));
        CloseAccountDialog dialog = (CloseAccountDialog) ShadowDialog.getLatestDialog();
        // A width above 0 shows that the dialog has been laid out with the code field on screen.
        assertTrue("the code field has a width", dialog.etSecurityCode.getWidth() > 0);

        // Removing the entry first means the containsKey check below turns true only for the code
        // this dialog requested.
        server.smsCodes.remove(phone);
        tap(dialog.btnGetCode);
        StandIn.waitFor("code sent", () -> server.smsCodes.containsKey(phone));
        dialog.etSecurityCode.setText(server.smsCodes.get(phone));
        dialog.cbCheck.setChecked(true);
        tap(dialog.tvSureClose);
        // peekNextStartedActivity leaves the intent queued, so next() can still take it and check
        // its class.
        StandIn.waitFor("account closed", () -> shadowOf(close).peekNextStartedActivity() != null);
        next(close, CloseAccountSuccessActivity.class);
        // Once the server has closed the account, no user is held locally either.
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    /**
     * Run with no user logged in; the URL expected joins AppEnvironment.INSTANCE.baseUrl with the
     * agreement path.
     */
    @Test
    public void agreementFromSettingsOpensTheServersPageInTheBrowser() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings.itemUserAgreement);
        WebViewActivity web = next(settings, WebViewActivity.class);
        assertEquals(AppEnvironment.INSTANCE.baseUrl + "api/html/agreement/c/yueyou",
                shadowOf(web.webView).getLastLoadedUrl());
    }

    /**
     * With no user, tapping rlMainGold starts the login screen. The push is then handed straight
     * to the receiver's click callback, and the login screen must close by itself once the link
     * has logged the user in.
     */
    @Test
    public void loginLinkPushLogsInTheLinksUserAndTheLoginScreenCloses() throws Exception {
        mineTab();
        tap(main.rlMainGold);
        // The login screen is built from the intent main started, and kept as a controller so that
        // it can be paused and resumed later.
        ActivityController<LoginVerifyCodeActivity> login = Robolectric.buildActivity(LoginVerifyCodeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();

        // The user taps a push that the server sent with a login link.
        MiPushMessage push = new MiPushMessage();
        // The extras are what the server puts in a login-link push for player1; the receiver works
        // only from them.
        push.getExtra().putAll(server.loginLinkPush("player1"));
        new XiaomiPushReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), push);
        StandIn.waitFor("logged in by the link", () -> UserManager.INSTANCE.isLoggedIn());
        // 1001 is the user id that the server's data gives player1.
        assertEquals("1001", UserManager.INSTANCE.getUser().getUserId());

        // The receiver was given the application context, so the intent it starts is queued on the
        // application's shadow, not on main's.
        Intent fake = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(FakeLoginActivity.class, fake).setup();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming runs the login screen's resume path, and the assertion shows that
        // this finishes the screen now that a user is logged in.
        login.pause().resume();
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void gamesTradeTabListsTheServersTradesAndOpensOnesDetail() throws Exception {
        // start() is given the application, so the intent it starts is read from the application's
        // shadow.
        GameDetailActivity.start(RuntimeEnvironment.getApplication(), "1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // The pager adapter exists only after the detail loads, so the wait checks it for null
        // before counting the 5 tabs.
        StandIn.waitFor("detail tabs", () -> detail.pagerAdapter != null && detail.pagerAdapter.getCount() == 5);
        assertEquals("交易", detail.tabLayout.getTabAt(4).getText().toString());
        detail.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tradeTab = detail.pagerAdapter.getItem(4).getView();
        StandIn.waitFor("trades of the game", () -> StandIn.findText(tradeTab, "满级战士 全套橙装 战力前十") != null);
        assertNotNull(StandIn.findText(tradeTab, "60级法师 适合新手上手"));

        View row = StandIn.findText(tradeTab, "满级战士 全套橙装 战力前十");
        // Walking up from the text stops at the direct child of the RecyclerView, the item view
        // that carries the row's click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        IxneLorDetailActivity trade = next(detail, IxneLorDetailActivity.class);
        assertNotNull(StandIn.findText(trade.getWindow().getDecorView(), "满级战士 全套橙装 战力前十"));
    }

    /**
     * Two keywords typed back to back must end with the results of the second one only; a keyword
     * saved with Enter then shows in the history.
     */
    @Test
    public void choosingAGameSearchesTheLastKeywordTypedAndListsItInHistory() throws Exception {
        // Nothing opens this screen yet, so it is built directly.
        IxneLorChooseGameActivity choose = Robolectric.buildActivity(IxneLorChooseGameActivity.class).setup().get();
        choose.etSearch.setText("山");
        choose.etSearch.setText("星河"); // typed at once after
        // A title containing 星河 in the list shows that the second keyword was the one searched.
        StandIn.waitFor("games of the last keyword", () -> StandIn.findText(choose.recyclerView, "星河战纪") != null);

        // Saved with Enter, the keyword is listed once the field is cleared.
        choose.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Emptying the field switches the screen from results to history, where the saved keyword
        // should appear.
        choose.etSearch.setText("");
        StandIn.waitFor("history", () -> StandIn.findText(choose.rvHistory, "星河") != null);
    }

    /** Logs in by name and password on the login screen. */
    private static void passwordLogIn(String username) throws Exception {
        // Every username this class logs in with shares the password 123456.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText(username);
        login.etPassword.setText("123456");
        login.cbCheck.setChecked(true);
        // tap is used for the login button so that an earlier click's guard does not swallow this
        // click.
        tap(login.findViewById(R.id.btnLogin));
        // Matching the username keeps a user still held from before from ending the wait early.
        StandIn.waitFor("logged in", () -> UserManager.INSTANCE.isLoggedIn() && username.equals(UserManager.INSTANCE.getUser().getUsername()));
    }

    /**
     * A password-logged visitor sees the visitor tag on the Mine tab once the server config allows
     * it, and the tag leads to account safety with no phone bound.
     */
    @Test
    public void visitorTagOnTheMineTabLeadsAVisitorToAccountSafety() throws Exception {
        passwordLogIn("visitor1");
        // main is built here rather than by mineTab, so the config wait can sit between building
        // it and opening the Mine tab.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The Mine tab is opened only once the server config has set showVisitorTag.
        StandIn.waitFor("server config applied", () -> ConfigManager.INSTANCE.showVisitorTag);
        main.rbTab5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.assertWordOn(mine().ivVisitorTag, "游客");

        tap(mine().ivVisitorTag);
        AccountSafeActivity safe = next(main, AccountSafeActivity.class);
        // 未绑定 on the bind-phone row says this visitor account has no phone.
        StandIn.waitFor("no phone bound", () -> "未绑定".contentEquals(safe.itemBindPhone.getTvRight().getText()));
    }

    /**
     * The 出售 list shows a withdrawn listing. Deleting it on its detail screen and returning the
     * result to the list makes the list reload, and the server now answers with an empty list.
     */
    @Test
    public void withdrawnListingIsDeletedFromItsScreen() throws Exception {
        passwordLogIn("player1");
        // My trades, 出售 tab, as selling an account opens it.
        MyTradeActivity.startViewPager(RuntimeEnvironment.getApplication(), 1);
        // startViewPager was given the application, so its intent is taken from the application's
        // shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyTradeActivity trades = Robolectric.buildActivity(MyTradeActivity.class, intent).setup().get();
        // The outer adapter's item 1 is the 出售 tab, a MyTradeFragment, and that fragment's own
        // item 0 is the list searched here.
        View all = ((MyTradeFragment) trades.pagerAdapter.getItem(1)).pagerAdapter.getItem(0).getView();
        StandIn.waitFor("my withdrawn listing", () -> StandIn.findText(all, "霸业小号 已撤回出售") != null);
        assertNotNull(StandIn.findText(all, "已撤销"));
        View row = StandIn.findText(all, "霸业小号 已撤回出售");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        // The listing is started for a result; keeping its request lets the result be relayed back
        // to trades below.
        ShadowActivity.IntentForResult opened = shadowOf(trades).getNextStartedActivityForResult();
        IxneLorDetailActivity listing = Robolectric.buildActivity(IxneLorDetailActivity.class, opened.intent).setup().get();
        StandIn.waitFor("删除 offered", () -> listing.btnDelete.getVisibility() == View.VISIBLE
                && "删除".contentEquals(listing.btnDelete.getText()));

        // Deletion asks for confirmation in an AlertDialog, accepted through its positive button.
        tap(listing.btnDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor("deleted and closed", listing::isFinishing);
        // Back on my trades, the list is asked for again: the server no longer has the listing.
        shadowOf(trades).receiveResult(opened.intent, shadowOf(listing).getResultCode(), null);
        // The relayed result makes my trades ask for the list again, and 暂无信息 is its empty state
        // once the server returns nothing.
        StandIn.waitFor("list reloaded empty", () -> StandIn.findText(all, "暂无信息") != null);
        assertNull(StandIn.findText(all, "霸业小号 已撤回出售"));
    }

    /**
     * The payout tip depends on the parsed price: a bare dot parses to 0 and hides the tip, while
     * a whole price shows the fee and the payout.
     */
    @Test
    public void sellPriceOfABareDotShowsNoPayoutAndARealPriceShowsItsPayout() throws Exception {
        passwordLogIn("player1");
        GameTradeMainActivity market = Robolectric.buildActivity(GameTradeMainActivity.class).setup().get();
        // Selecting tab 2 shows the sell fragment, which is then taken from the same adapter
        // position.
        market.tabLayout.getTabAt(2).select(); // 卖号
        SellIxneLorFragment sell = (SellIxneLorFragment) market.pagerAdapter.getItem(2);
        tap(sell.getView().findViewById(R.id.rlChooseIxneLor));
        ShadowActivity.IntentForResult opened = shadowOf(market).getNextStartedActivityForResult();
        // Built from the intent the market started for a result, so its answer can be handed back
        // to the market below.
        IxneLorAllPayerChooseAccountActivity chooser = Robolectric.buildActivity(IxneLorAllPayerChooseAccountActivity.class, opened.intent).setup().get();
        StandIn.waitFor("my accounts", () -> StandIn.findText(chooser.recyclerView, "小号: 星河战纪小号1") != null);
        View row = StandIn.findText(chooser.recyclerView, "小号: 星河战纪小号1");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        StandIn.waitFor("account chosen", chooser::isFinishing);
        // The chooser's result code and intent are passed back to the market, which gives the sell
        // fragment a chosen account before any price is typed.
        shadowOf(market).receiveResult(opened.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // A lone dot parses to 0, so no payout is worked out and the tips line stays hidden.
        sell.etPrice.setText(".");
        assertEquals(0, sell.priceValue, 0);
        assertEquals(View.GONE, sell.tvPriceTips.getVisibility());
        // For 12, 5% is 0.6, below the 5 minimum, so the fee is 5 and 12 − 5 = 7 is paid out; 7 is
        // shown as 70 platform coins, 10 for each unit.
        sell.etPrice.setText("12");
        assertEquals("手续费5%(最低5元),售出可得7元(70平台币)", sell.tvPriceTips.getText().toString());
    }
}
