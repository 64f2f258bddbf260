/*
 * Hosts the app's main screen, where a radio-group tab bar swaps lazily created fragments in one
 * container, hiding the previous one and tagging each so onCreate can find them again after
 * recreation. onCreate wires the tab listener, a bus subscription for string commands, throttled
 * click streams and a delayed installed-game upgrade check that runs at most hourly. onPostCreate
 * then runs a property and hardware emulator check that decides whether one-key phone login is set
 * up, registers WeChat and Xiaomi push, loads the user and applies config-driven visibility. A
 * deep-link URL from start or a new intent opens at once when logged in, or after a login
 * otherwise.
 */
package com.a3733.gamebox.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanGoldTask;
import com.a3733.gamebox.etc.XiaomiPushReceiver;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.jakewharton.rxbinding2.view.RxView;
import com.lahm.library.CheckResult;
import com.lahm.library.CommandUtil;
import com.lahm.library.EmulatorCheckUtil;
import com.mjb.spqsy.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import lib.common.base.event.RxBus;
import lib.core.common.app.ActivityStack;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.IntentUtils;
import lib.common.base.util.LogUtils;
import lib.util.ToastUtils;

import common.view.ViewUtils;

import app.net.AppConfig;
import app.net.AppEnvironment;
import app.net.HttpCallback;
import app.net.MainApi;
import app.core.Analytics;
import app.core.AppPrefs;
import app.core.ChannelManager;
import app.core.ConfigStore;
import app.core.ConfigManager;
import app.core.LogAdapter;
import app.core.LoginHelper;
import app.core.DisposableHolder;
import app.core.PushMessageConsumer;
import app.core.UserManager;
import app.ui.clicks.MainClassifyRefreshListener;
import app.ui.clicks.MainGameUpdateCallback;
import app.ui.clicks.MainGoldTabClickListener;
import app.ui.clicks.MainHomeRefreshListener;
import app.ui.clicks.MainLoginCallback;
import app.comment.AppHelper;
import app.comment.AuthClickLogger;
import app.comment.LoginAuthManager;
import app.comment.LoginTokenListener;
import app.comment.WxLoginHelper;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Tab changes arrive through onCheckedChanged, registered in onCreate; the fields below are shared
 * by the lifecycle callbacks, the bus consumer and helper listeners that receive this activity.
 */
public class MainActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Dot on the gold entry, shown by showGoldTaskRedPoint when any gold task is flagged.
     */
    @BindView(R.id.redPoint)
    public View redPoint;
    @BindView(R.id.rbTab1)
    public RedPointRadioButton rbTab1;
    @BindView(R.id.rbTab5)
    public RedPointRadioButton rbTab5;
    @BindView(R.id.rbTab6)
    public RedPointRadioButton rbTab6;
    @BindView(R.id.rbTab7)
    public RedPointRadioButton rbTab7;
    /**
     * Tab bar whose check events drive fragment switching; its child order is what checkTab
     * indexes.
     */
    @BindView(R.id.rgTab)
    public ScaleAnimRadioGroup rgTab;
    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.viewMiddle)
    public View viewMiddle;

    /**
     * Gold entry outside the radio group; deselected on every tab change, then positioned and
     * possibly hidden from config in onPostCreate.
     */
    @BindView(R.id.rlMainGold)
    public RelativeLayout rlMainGold;

    /**
     * Id of the last tab applied by onCheckedChanged, put back when lockTab rejects a change;
     * starts on the first tab to match the home fragment shown in onCreate.
     */
    public int checkedTabId = R.id.rbTab1;
    public boolean classifyTabPending; // 待进入分类Tab
    /**
     * Bus subscription made in onCreate and disposed in onDestroy, so a finished activity stops
     * reacting to commands.
     */
    public Disposable eventSubscription;
    /**
     * Consumed once by onActivityResult, so FanliMainActivity opens only after a login that was
     * started with this flag set.
     */
    public boolean pendingFanliLogin;
    /**
     * When set, the next onResume with a logged-in user shows a wait toast and clears it.
     */
    public boolean loginToastPending;

    /**
     * Each static getter here returns the host's self activity under a name matching its caller's
     * use; all nine return the same object.
     */
    public static BasicActivity getMainHost(MainActivity host) {
        return host.self;
    }

    /**
     * Extras are only added when present: a null ad or an empty URL leaves the key absent, so
     * initBeforeLayout reads null and handleMainWithData does nothing.
     */
    public static void start(Context context, BeanPushAd pushAd, String mainWithDataUrl) {
        Intent main = new Intent(context, MainActivity.class);
        if (pushAd != null)
            main.putExtra("serializable", pushAd);
        if (!TextUtils.isEmpty(mainWithDataUrl))
            main.putExtra("main_with_data", mainWithDataUrl);
        IntentUtils.startIntent(context, main);
    }

    /**
     * Same as the three-argument form without a deep-link URL.
     */
    public static void start(Context context, BeanPushAd pushAd) {
        Intent main = new Intent(context, MainActivity.class);
        if (pushAd != null)
            main.putExtra("serializable", pushAd);
        IntentUtils.startIntent(context, main);
    }

    public static BasicActivity getNewGameHost(MainActivity host) {
        return host.self;
    }

    public static BasicActivity getAccountHost(MainActivity host) {
        return host.self;
    }

    public static BasicActivity getServiceHost(MainActivity host) {
        return host.self;
    }

    public static BasicActivity getGoldHost(MainActivity host) {
        return host.self;
    }

    public static BasicActivity getNoticeHost(MainActivity host) {
        return host.self;
    }

    public static BasicActivity getUpgradeHost(MainActivity host) {
        return host.self;
    }

    public static BasicActivity getLoginHost(MainActivity host) {
        return host.self;
    }

    public static BasicActivity getLogoutHost(MainActivity host) {
        return host.self;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three must hold; the flag is cleared before starting the activity, so a later result
        // with the same code opens nothing more.
        if (requestCode == 1001 && UserManager.INSTANCE.isLoggedIn() && pendingFanliLogin) {
            pendingFanliLogin = false;
            IntentUtils.startActivity(self, FanliMainActivity.class);
        }
    }

    /**
     * Checking a child fires onCheckedChanged; an index outside the group or a child that is not a
     * RadioButton is ignored, so index 4 with four children does nothing.
     */
    public void checkTab(int checkIndex) {
        if (checkIndex >= 0 && checkIndex < rgTab.getChildCount()) {
            View view = rgTab.getChildAt(checkIndex);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(true);
            }
        }
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Push ad from the launching intent, null when the extra is absent.
     */
    public BeanPushAd pushAd;

    @Override
    public void initBeforeLayout() {
        // Runs before the layout so pushAd is ready when onPostCreate hands it to the push-ad
        // handler.
        Intent intent = getIntent();
        if (null != intent)
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
    }

    /**
     * Added tab fragments stay alive and only their visibility changes, so each tab keeps its
     * state across switches; the tag from tabTag is what onCreate uses after recreation.
     */
    public final void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding the previous tab first keeps a single fragment visible in the container.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.layoutContainer, fragment, tabTag(fragment));
        }
        // The commit runs later, but currentFragment is updated at once so the next switch hides
        // the right fragment.
        ft.commit();
        currentFragment = fragment;
    }

    /**
     * Matches by identity; an unknown fragment gets a null tag and could not be found again by
     * tag.
     */
    private String tabTag(Fragment fragment) {
        if (fragment == homePageFragment) return "tab_home";
        if (fragment == classifyFragment) return "tab_classify";
        if (fragment == serviceCenterFragment) return "tab_service";
        if (fragment == mySelfFragment) return "tab_mine";
        if (fragment == goldFragment) return "tab_gold";
        return null;
    }

    /**
     * Tab fragments are created on first selection or recovered by tag after recreation;
     * currentFragment is the one shown.
     */
    public Fragment currentFragment, homePageFragment, classifyFragment, serviceCenterFragment,
            mySelfFragment, goldFragment;
    /**
     * Time of the last back press that showed the exit hint, compared against a two-second window.
     */
    public long lastBackPressTime;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleMainWithData, which reads getIntent; otherwise the
        // previous intent's URL would be handled again.
        setIntent(intent);
        handleMainWithData();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * While true, onBackPressed returns at once and leaves the back key to other code.
     */
    public boolean dispatchBack;

    public void setDispatchBack(boolean dispatch) {
        this.dispatchBack = dispatch;
    }

    @Override
    public void onBackPressed() {
        if (dispatchBack)
            return;

        // Sensor landscape is treated as fullscreen video: portrait is restored and, if the
        // player's fullscreen view is attached, it is removed and the player told to go back,
        // consuming the press.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup mViewGroup = (ViewGroup) findViewById(android.R.id.content);
            View fullView = findViewById(33797);// JCVideoPlayer 全屏后所加载的 View 的 ID
            if (fullView != null) {
                mViewGroup.removeView(fullView);
                JCVideoPlayer.backPress();
                return;
            }
        }

        // Any tab other than the first returns to it instead of leaving.
        if (!rbTab1.isChecked()) {
            rbTab1.setChecked(true);
            return;
        }

        // On the first tab the home fragment may consume the press itself when it is a
        // MainGameFragment.
        if (homePageFragment != null && rbTab1.isChecked()) {
            if (homePageFragment instanceof MainGameFragment) {
                if (((MainGameFragment) homePageFragment).onBackPressed())
                    return;
            }
        }

        // A second press within 2000 ms exits: with a hint at 10,000 ms, a press at 11,500 ms
        // leaves, while one at 12,500 ms shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            // Before leaving, cached config is cleared and the xiao_hao_coupon_tips_exit flag is
            // stored as true.
            ConfigStore.INSTANCE.clearCache();
            AppPrefs.INSTANCE.preferences.edit().putBoolean("xiao_hao_coupon_tips_exit", true).apply();
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(self, "再按一次退出");
        }
    }

    /**
     * While true, onCheckedChanged puts the previous tab back instead of switching.
     */
    public boolean lockTab;
    public void setLockTab(boolean lock) {
        lockTab = lock;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (lockTab) {
            // Falls back to the first tab when no tab id was recorded.
            rgTab.check(checkedTabId != 0 ? checkedTabId : R.id.rbTab1);
            return;
        }

        // The gold entry is not in the group, so any tab change clears its selected look.
        rlMainGold.setSelected(false);
        switch (checkedId) {
            case R.id.rbTab1:
                // Each fragment is created on first selection only and reused through
                // switchFragment afterwards.
                if (homePageFragment == null)
                    homePageFragment = MainHomePageFragment.newInstance(statusBarDark);
                switchFragment(homePageFragment);
                // Home and classify ask for a light status bar unless night mode is on; the
                // service and mine tabs always pass false.
                IntentUtils.setStatusBarLightMode(self, !ConfigStore.INSTANCE.isNightMode());
                firstTabSelection = false;
                break;

            case R.id.rbTab7:
                if (classifyFragment == null)
                    classifyFragment = ClassifyFragment.newInstance(statusBarDark);
                switchFragment(classifyFragment);
                IntentUtils.setStatusBarLightMode(self, !ConfigStore.INSTANCE.isNightMode());
                classifyTabPending = false;
                break;
            case R.id.rbTab6:
                if (serviceCenterFragment == null) {
                    // The service tab is a web page under the environment's base URL, sent with
                    // the channel as the agent_id header.
                    HashMap headers = new HashMap<>();
                    headers.put("agent_id", ChannelManager.INSTANCE.getChannelOrEmpty());
                    serviceCenterFragment = MainServiceCenterFragment.newInstance(statusBarDark,
                            AppEnvironment.INSTANCE.baseUrl + "float.php/float/Kefu/new_index.html", headers);
                }
                switchFragment(serviceCenterFragment);
                IntentUtils.setStatusBarLightMode(self, false);
                break;
            case R.id.rbTab5:
                if (mySelfFragment == null)
                    mySelfFragment = MainMySelfFragment.newInstance(statusBarDark);
                switchFragment(mySelfFragment);
                IntentUtils.setStatusBarLightMode(self, false);
                break;
        }
        // Only reached when not locked, so this records the last tab actually applied; an id
        // without a case is still recorded.
        checkedTabId = checkedId;
    }

    /**
     * Starts true and is cleared the first time the home tab is applied.
     */
    public boolean firstTabSelection = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is set first; a fresh start shows home directly through switchFragment
        // rather than through a check event.
        rgTab.setOnCheckedChangeListener(this);
        if (savedInstanceState == null) {
            if (homePageFragment == null)
                homePageFragment = MainHomePageFragment.newInstance(statusBarDark);
            switchFragment(homePageFragment);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            homePageFragment = fm.findFragmentByTag("tab_home");
            classifyFragment = fm.findFragmentByTag("tab_classify");
            serviceCenterFragment = fm.findFragmentByTag("tab_service");
            mySelfFragment = fm.findFragmentByTag("tab_mine");
            goldFragment = fm.findFragmentByTag("tab_gold");
            // The visible one becomes currentFragment; if several were visible the last in this
            // order wins, and if none is, currentFragment stays null.
            for (Fragment f : new Fragment[]{homePageFragment, classifyFragment, serviceCenterFragment, mySelfFragment, goldFragment}) {
                if (f != null && !f.isHidden())
                    currentFragment = f;
            }
        }

        // The upgrade check waits 5000 ms and is skipped if by then the activity is finishing or
        // destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (IntentUtils.isFinishingOrDestroyed(getUpgradeHost(MainActivity.this)))
                    return;
                // 距上次检查游戏更新至少间隔一小时
                long lastMillis = AppPrefs.INSTANCE.preferences.getLong("game_upgrade_millis", 0L);
                // At most once per 3,600,000 ms: a last check 50 minutes ago is skipped, one 61
                // minutes ago runs.
                if (System.currentTimeMillis() - lastMillis >= 3600000L) {
                    List<BeanApkInfo> apkList = ImmersiveUtils.getInstalledApks(self);
                    // The timestamp is stored only when there are installed games to send, so an
                    // empty list leaves the next launch free to try again.
                    if (!apkList.isEmpty()) {
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences.Editor editor = AppPrefs.INSTANCE.preferences.edit();
                        editor.putLong("game_upgrade_millis", currentTimeMillis);
                        editor.apply();
                        MainApi.instance.getUpgradeGames(apkList, self,
                                new MainGameUpdateCallback(MainActivity.this));
                    }
                }
            }
        }, 5000);

        // ofType passes only String events; strings that match no branch are ignored.
        eventSubscription = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object obj) {
                String action = (String) obj;
                if ("destroy_activity".equals(action)) {
                    finish();
                } else if ("tab_new_game".equals(action)) {
                    IntentUtils.startActivity(getNewGameHost(MainActivity.this), GameNewGameActivity.class);
                } else if ("show_notice".equals(action)) {
                    // The mine tab's dot shows when either a notice or an unread message is
                    // flagged.
                    if (rbTab5 != null)
                        rbTab5.setShowRedPosint(ConfigManager.INSTANCE.hasNotice || ConfigManager.INSTANCE.hasUnreadMessage);
                } else if ("jump_make_gold".equals(action)) {
                    // performClick goes through the gold entry's throttled click stream set up
                    // below, so repeated commands within a second are dropped.
                    rlMainGold.performClick();
                } else if ("jump_tab_category".equals(action)) {
                    // performClick checks the classify tab, switching fragments through
                    // onCheckedChanged, and also feeds its click stream.
                    rbTab7.performClick();
                }
            }
        });

        // throttleFirst passes the first click in each 1000 ms window and drops the rest, so a
        // double tap triggers one action.
        RxView.clicks(rlMainGold).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new MainGoldTabClickListener(this));
        // Tapping an already checked tab causes no check change, so these click streams are how
        // home and classify react to repeated taps.
        RxView.clicks(rbTab1).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new MainHomeRefreshListener(this));
        RxView.clicks(rbTab7).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new MainClassifyRefreshListener(this));

        // Clears the notice flag once at creation; the mine tab's dot then depends on later
        // updates and the unread-message flag.
        ConfigManager.INSTANCE.hasNotice = false;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // 初始化一键登录（检测到模拟器时不初始化）
        LoginAuthManager authManager = LoginAuthManager.getInstance();
        // A null self stops creation with an exception before any of the checks run.
        Context context = self;
        EmulatorCheckUtil properties = EmulatorCheckUtil.getSingleInstance();
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        // 检测结果：0 取不到属性，1 命中模拟器特征，2 未命中
        String hardware = properties.getProperty("ro.hardware");
        CheckResult hardwareResult;
        if (hardware == null) {
            hardwareResult = new CheckResult(0, null);
        } else {
            int result;
            // The value is lowercased first, so matching ignores case; only these exact names
            // count as a hit.
            switch (hardware.toLowerCase()) {
                case "ttvm":
                case "nox":
                case "cancro":
                case "intel":
                case "vbox":
                case "vbox86":
                case "android_x86":
                    result = 1;
                    break;
                default:
                    result = 2;
                    break;
            }
            hardwareResult = new CheckResult(result, hardware);
        }
        boolean emulator;
        // break detect skips the remaining checks once a hit decides emulator; only a run with no
        // hit reaches the scoring at the end.
        detect:
        {
            int suspectCount;
            if (hardwareResult.result == 0) {
                // A missing hardware property starts the count at 1, a readable one at 0.
                suspectCount = 1;
            } else if (hardwareResult.result == 1) {
                emulator = true;
                break detect;
            } else {
                suspectCount = 0;
            }

            String flavor = properties.getProperty("ro.build.flavor");
            CheckResult flavorResult;
            if (flavor == null) {
                flavorResult = new CheckResult(0, null);
            } else {
                String lower = flavor.toLowerCase();
                // Flavor, model, manufacturer, board and platform use substring tests on the
                // lowercased value, so a board of goldfish_x86 is a hit.
                int result = lower.contains("vbox") || lower.contains("sdk_gphone") ? 1 : 2;
                flavorResult = new CheckResult(result, flavor);
            }
            if (flavorResult.result == 0) {
                suspectCount++;
            } else if (flavorResult.result == 1) {
                emulator = true;
                break detect;
            }

            String model = properties.getProperty("ro.product.model");
            CheckResult modelResult;
            if (model == null) {
                modelResult = new CheckResult(0, null);
            } else {
                String lower = model.toLowerCase();
                int result = lower.contains("google_sdk") || lower.contains("emulator")
                        || lower.contains("android sdk built for x86") ? 1 : 2;
                modelResult = new CheckResult(result, model);
            }
            if (modelResult.result == 0) {
                suspectCount++;
            } else if (modelResult.result == 1) {
                emulator = true;
                break detect;
            }

            String manufacturer = properties.getProperty("ro.product.manufacturer");
            CheckResult manufacturerResult;
            if (manufacturer == null) {
                manufacturerResult = new CheckResult(0, null);
            } else {
                String lower = manufacturer.toLowerCase();
                int result = lower.contains("genymotion") || lower.contains("netease") ? 1 : 2;
                manufacturerResult = new CheckResult(result, manufacturer);
            }
            if (manufacturerResult.result == 0) {
                suspectCount++;
            } else if (manufacturerResult.result == 1) {
                emulator = true;
                break detect;
            }

            String board = properties.getProperty("ro.product.board");
            CheckResult boardResult;
            if (board == null) {
                boardResult = new CheckResult(0, null);
            } else {
                String lower = board.toLowerCase();
                int result = lower.contains("android") || lower.contains("goldfish") ? 1 : 2;
                boardResult = new CheckResult(result, board);
            }
            if (boardResult.result == 0) {
                suspectCount++;
            } else if (boardResult.result == 1) {
                emulator = true;
                break detect;
            }

            String platform = properties.getProperty("ro.board.platform");
            CheckResult platformResult;
            if (platform == null) {
                platformResult = new CheckResult(0, null);
            } else {
                int result = platform.toLowerCase().contains("android") ? 1 : 2;
                platformResult = new CheckResult(result, platform);
            }
            if (platformResult.result == 0) {
                suspectCount++;
            } else if (platformResult.result == 1) {
                emulator = true;
                break detect;
            }

            String baseband = properties.getProperty("gsm.version.baseband");
            CheckResult basebandResult;
            if (baseband == null) {
                basebandResult = new CheckResult(0, null);
            } else {
                // The baseband test keeps case, and a missing baseband weighs 2, twice any other
                // missing property.
                int result = baseband.contains("1.0.0.0") ? 1 : 2;
                basebandResult = new CheckResult(result, baseband);
            }
            if (basebandResult.result == 0) {
                suspectCount += 2;
            } else if (basebandResult.result == 1) {
                emulator = true;
                break detect;
            }

            // Hardware checks follow, each adding 1: seven or fewer sensors, few third-party
            // packages, no flash, camera, bluetooth or light sensor, and an unreadable cgroup.
            if (((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL).size() <= 7) {
                suspectCount++;
            }
            String packages = CommandUtil.getSingleInstance().exec("pm list package -3");
            // Output lines start with package:, so splitting yields one more piece than packages
            // listed; four packages give 5 pieces and count as suspicious, five give 6 and do not.
            if ((TextUtils.isEmpty(packages) ? 0 : packages.split("package:").length) <= 5) {
                suspectCount++;
            }
            if (!context.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                suspectCount++;
            }
            if (!context.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                suspectCount++;
            }
            if (!context.getPackageManager().hasSystemFeature("android.hardware.bluetooth")) {
                suspectCount++;
            }
            if (((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
                suspectCount++;
            }
            String cgroup = CommandUtil.getSingleInstance().exec("cat /proc/self/cgroup");
            // Only a null result counts; any text read is treated as clean.
            CheckResult cgroupResult = cgroup == null ? new CheckResult(0, null) : new CheckResult(2, cgroup);
            if (cgroupResult.result == 0) {
                suspectCount++;
            }
            // More than 3 points means emulator: a missing baseband (2) plus no flash and no light
            // sensor (1 each) makes 4 and decides emulator, while 3 points do not.
            emulator = suspectCount > 3;
        }

        // One-key login is set up only off an emulator, when enabled in config and aliRzmy is
        // non-empty; otherwise authHelper is left as it was.
        if (!emulator) {
            ConfigManager config = ConfigManager.INSTANCE;
            if (config.oneKeyLoginEnabled) {
                String authSdkInfo = config.aliRzmy;
                if (!TextUtils.isEmpty(authSdkInfo)) {
                    LogUtils.debug("r", "aLiRzmy -> ***");
                    // One listener serves as both token and auth listener, and the helper is
                    // stored on the shared LoginAuthManager.
                    LoginTokenListener tokenListener = new LoginTokenListener(authManager);
                    authManager.authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener);
                    authManager.authHelper.setAuthListener(tokenListener);
                    authManager.authHelper.getReporter().setLoggerEnable(false);
                    // The SDK info is set before checkEnvAvailable checks the environment.
                    authManager.authHelper.setAuthSDKInfo(authSdkInfo);
                    authManager.authHelper.checkEnvAvailable(2);
                    authManager.authHelper.setUIClickListener(new AuthClickLogger(authManager));
                }
            }
        }

        // WxLogin
        WxLoginHelper wxLoginHelper = WxLoginHelper.getInstance();
        // The WeChat API object is created and registered with the same app id and kept on the
        // shared helper.
        wxLoginHelper.api = WXAPIFactory.createWXAPI(self, "YOUR_WX_APP_ID", false);
        wxLoginHelper.api.registerApp("YOUR_WX_APP_ID");

        // User info is requested on every creation, with MainLoginCallback receiving the result
        // for this activity.
        MainApi.instance.getUserInfo(false, self, new MainLoginCallback(this));

        // LoginHelper
        LoginHelper loginHelper = new LoginHelper(self);
        loginHelper.checkUpdate(false, true);

        // The push ad read in initBeforeLayout is handled once the main setup is done.
        if (pushAd != null)
            AppHelper.handlePushAdSimple(self, pushAd);

        // 小米推送：仅在主进程注册
        DisposableHolder pushManager = DisposableHolder.INSTANCE;
        Context application = getApplication();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        boolean mainProcess = false;
        // A null process list leaves mainProcess false, so push is then not registered.
        if (runningAppProcesses != null) {
            String packageName = application.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                // The main process is the one whose name equals the package name.
                if (info.pid == myPid && packageName.equals(info.processName)) {
                    mainProcess = true;
                    break;
                }
            }
        }
        if (mainProcess) {
            MiPushClient.registerPush(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        // The holder is a shared instance, so any previous subscription is disposed first, keeping
        // a single consumer even when the activity is created again.
        RxBus.dispose(pushManager.disposable);
        // Push events are moved to the main thread before PushMessageConsumer handles them.
        pushManager.disposable = RxBus.Holder.INSTANCE.relay.ofType(XiaomiPushReceiver.PushEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushMessageConsumer(pushManager, application));
        // Push SDK file logging is turned off and its output routed through LogAdapter.
        Logger.disablePushFileLog(application);
        Logger.setLogger(application, new LogAdapter(pushManager));

        AppConfig.applyTabVisibility(self, rbTab6);

        // Margin
        if (AppConfig.shouldOffsetGold(self)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlMainGold.getLayoutParams();
            int tabWidth = getResources().getDisplayMetrics().widthPixels / 4;
            int rightMargin = (tabWidth / 2 - ViewUtils.dpToPx(30.0F)) + tabWidth;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, rightMargin, 0);
            rlMainGold.setLayoutParams(params);
        }

        // hideJfq hides the gold entry and the middle view together, and shows both otherwise.
        boolean hidden = ConfigManager.INSTANCE.hideJfq;
        rlMainGold.setVisibility(hidden ? View.GONE : View.VISIBLE);
        viewMiddle.setVisibility(hidden ? View.GONE : View.VISIBLE);

        // Handles a deep-link URL given at launch; later intents arrive through onNewIntent.
        handleMainWithData();
    }

    @Override
    public void onResume() {
        // Runs before the base onResume, which is called last.
        Analytics.INSTANCE.init(self);

        // The pending toast waits until a user is logged in, then shows once.
        if (UserManager.INSTANCE.isLoggedIn() && loginToastPending) {
            ToastUtils.showToast(self, "请稍等……");
            loginToastPending = false;
        }

        rbTab5.setShowRedPosint(ConfigManager.INSTANCE.hasNotice || ConfigManager.INSTANCE.hasUnreadMessage);
        // When backToMain is set, resuming forces the first tab.
        if (ActivityStack.backToMain) {
            // performClick both checks the first tab and feeds its throttled click listener; the
            // flag is reset so this acts once.
            rbTab1.performClick();
            ActivityStack.backToMain = false;
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only regaining focus refreshes the mine-tab dot and asks for gold task state, so each
        // return to this window sends one request when logged in.
        if (!hasFocus)
            return;

        if (rbTab5 != null)
            rbTab5.setShowRedPosint(ConfigManager.INSTANCE.hasNotice || ConfigManager.INSTANCE.hasUnreadMessage);
        showGoldTaskRedPoint();
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's bus subscription and clears the callback on the singleton
        // LoginAuthManager so it no longer points at this activity.
        RxBus.dispose(eventSubscription);
        ToastUtils.cancel();

        // Auth
        LoginAuthManager.getInstance().callback = null;

        super.onDestroy();
    }


    /**
     * The main_with_data URL is opened as an intent limited to this app's package; with no user, a
     * login listener is stored to open the same URL after login and one-key login is started.
     */
    public final void handleMainWithData() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("main_with_data");
        if (!TextUtils.isEmpty(data)) {
            if (UserManager.INSTANCE.isLoggedIn()) {
                Intent newIntent = new Intent();
                newIntent.setData(Uri.parse(data));
                newIntent.setPackage(getPackageName());
                IntentUtils.startIntent(this, newIntent);
            } else {
                // Replaces any earlier listener on UserManager; the captured URL is opened in
                // onLogin.
                UserManager.INSTANCE.onLoginListener = new UserManager.OnLoginListener() {
                    @Override
                    public void onLogin(BeanUser user) {
                        Intent newIntent = new Intent();
                        newIntent.setData(Uri.parse(data));
                        newIntent.setPackage(MainActivity.this.getPackageName());
                        IntentUtils.startIntent(MainActivity.this, newIntent);
                    }
                };
                LoginActivity.oneKeyLogin(this, false);
            }
        }
    }

    /**
     * Runs only when logged in; the dot shows if any of the newcomer, daily or achievement flags
     * is set, and a failed request leaves it as it was.
     */
    public final void showGoldTaskRedPoint() {
        if (UserManager.INSTANCE.isLoggedIn()) {
            MainApi api = MainApi.instance;
            api.request(self, new HttpCallback<JBeanGoldTask>() {
                @Override
                public void onSuccess(JBeanGoldTask bean) {
                    if (bean.getData().isNewcomerTask()
                            || bean.getData().isDailyTask()
                            || bean.getData().isAchievementTask()) {
                        redPoint.setVisibility(View.VISIBLE);
                    } else {
                        redPoint.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                }
            }, JBeanGoldTask.class, api.buildRequest("api/user/goldTask", api.buildCommonParams(), !api.encryptDisabled, true));
        }
    }

    /**
     * The signed-in user was loaded again: the mine tab, once it has its views, shows the new
     * state.
     */
    public void refreshUserInfo() {
        if (mySelfFragment instanceof MainMySelfFragment && mySelfFragment.getView() != null) {
            ((MainMySelfFragment) mySelfFragment).refreshLoginViews();
        }
    }

    /**
     * An empty index does nothing; otherwise performClick first switches to the classify tab,
     * which creates classifyFragment through onCheckedChanged, so the index can then be passed to
     * it.
     */
    public void setLorvoTraFragmentClassIndex(String classIndex) {
        if (!TextUtils.isEmpty(classIndex)) {
            rbTab7.performClick();
            Fragment fragment = classifyFragment;
            if (fragment instanceof ClassifyFragment) {
                ((ClassifyFragment) fragment).setLorvoTraViewPagerClassIndex(classIndex);
            }
        }
    }

}
