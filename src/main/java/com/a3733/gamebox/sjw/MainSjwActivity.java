/*
 * Hosts the home screen's bottom tabs and shows one lazily created fragment per tab in a shared
 * container through switchFragment. Tab choices arrive in onCheckedChanged, which can refuse a
 * change when tabs are locked or the user is logged out, and records each accepted id in
 * checkedTabId. RxBus events, the menu button and a floating icon drive tab changes and panels
 * from outside. A coupon tip is overlaid when the server reports unclaimed coupons; it shows only
 * on the first tab and bounces on a repeating timer. onDestroy releases the subscriptions and the
 * tip animator.
 */
package com.a3733.gamebox.sjw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.sjw.tabfragment.MainGameSjwFragment;
import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.ui.ixnelor.MainIxneLorFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainGiftFragment;
import com.a3733.gamebox.tab.fragment.community.CommunityTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.widget.FloatIconService;
import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.a3733.gamebox.widget.dialog.MainSjwActionPanel;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.common.base.image.ImageLoader;
import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.net.MainApi;
import app.net.HttpCallback;
import app.core.Analytics;
import app.core.ConfigManager;
import app.core.ConfigStore;
import app.core.LoginHelper;
import app.core.UserManager;
import app.main.LaunchConfigCallback;
import app.comment.AppHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */
public class MainSjwActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.container)
    public RelativeLayout container;

    @BindView(R.id.rootView)
    public View rootView;

    @BindView(R.id.ivMenu)
    public ImageView ivMenu;

    @BindView(R.id.rgTab)
    public ScaleAnimRadioGroup rgTab;

    @BindView(R.id.rbTab1)
    public RedPointRadioButton rbTab1;

    @BindView(R.id.rbTab2)
    public RedPointRadioButton rbTab2;

    @BindView(R.id.rbTab4)
    public RedPointRadioButton rbTab4;

    @BindView(R.id.rbTab5)
    public RedPointRadioButton rbTab5;

    /**
     * The fragment last shown by switchFragment, hidden on the next switch. After recreation it is
     * taken from the fragment manager.
     */
    public Fragment currentFragment;
    public MainGameSjwFragment gameFragment;
    public Fragment giftFragment;
    public MainIxneLorFragment ixneLorFragment;
    public CommunityTabFragment socialFragment;
    public MainGoldFragment missionFragment;
    public MainMySelfFragment mineFragment;
    public MainSjwActionPanel actionPanel;

    /**
     * Disposed in onDestroy together with gameEventSubscription.
     */
    public Disposable stringSubscription;
    /**
     * While true, onBackPressed does nothing. Set through setDispatchBack.
     */
    public boolean dispatchBack;
    /**
     * While true, onCheckedChanged restores the previous tab instead of switching.
     */
    public boolean tabLocked;
    /**
     * Last accepted tab id. It starts at the first tab and is the fallback whenever a change is
     * rejected.
     */
    public int checkedTabId = R.id.rbTab1;

    /**
     * RxBus event. A non-null game moves to the second tab and opens that game's detail there.
     */
    public static class GameEvent {
        public BeanGame game;
    }

    public Disposable gameEventSubscription;

    /**
     * Created once by addCouponTip. It is set back to null when no unclaimed coupons remain, so a
     * later load can add a new tip.
     */
    public ImageView couponTipView;
    public ObjectAnimator tipAnimator;
    /**
     * Set after coupons are claimed, which keeps the tip hidden on every tab.
     */
    public boolean couponHidden;
    public FloatIconService floatIcon;
    /**
     * When set, the next onResume with a logged-in user loads coupons once and then clears the
     * flag.
     */
    public boolean pendingCouponLoad;
    /**
     * When set, a result for request code 1001 with a logged-in user opens the fanli screen once.
     */
    public boolean awaitingFanli;

    /**
     * The push ad goes under the "serializable" extra, which initBeforeLayout reads back. A null ad adds
     * no extra.
     */
    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainSjwActivity.class);
        if (pushAd != null)
            intent.putExtra("serializable", pushAd);
        IntentUtils.startIntent(context, intent);
    }

    public BeanPushAd pushAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_sjw;
    }

    @Override
    public void initBeforeLayout() {
        // Reads back the extra that start writes. When the extra is absent, pushAd stays null.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("serializable");
            pushAd = (BeanPushAd) serializable;
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate. It fetches user info with a launch config callback, checks for an
        // update and handles a push ad passed in through start.
        super.onPostCreate(savedInstanceState);
        MainApi.instance.getUserInfo(false, self, new LaunchConfigCallback(this));
        new LoginHelper(self).checkUpdate(false, true);
        if (pushAd != null) {
            AppHelper.handlePushAdSimple(self, pushAd);
        }
    }

    /**
     * Hides the current fragment and shows the target, or adds it to layoutContainer if it is not
     * yet added, all in one commit. Hiding rather than replacing keeps each tab's fragment and its
     * state alive between switches.
     */
    public final void switchFragment(Fragment targetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (targetFragment.isAdded()) {
            ft.show(targetFragment);
        } else {
            ft.add(R.id.layoutContainer, targetFragment);
        }
        ft.commit();
        currentFragment = targetFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when awaitingFanli was set and the user is now logged in. The flag is cleared
        // first, so the screen opens once.
        if (requestCode == 1001 && UserManager.INSTANCE.isLoggedIn() && awaitingFanli) {
            awaitingFanli = false;
            IntentUtils.start(self, FanliMainActivity.class);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A locked group snaps back to the last accepted tab. The check re-enters this method,
        // which returns again while the lock holds.
        if (tabLocked) {
            rgTab.check(checkedTabId != 0 ? checkedTabId : R.id.rbTab1);
            return;
        }
        switch (checkedId) {
            case R.id.rbTab1: {
                switchFragment(getGameTabFragment());
                // The tip shows only on the first tab, so returning here schedules a bounce 1.5 s
                // later.
                if (couponTipView != null) {
                    couponTipView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animateTipBounce(couponTipView);
                        }
                    }, 1500);
                }
                IntentUtils.setStatusBarLightMode(self , !ConfigStore.INSTANCE.isNightMode());
                break;
            }
            case R.id.rbTab2:
                switchFragment(getTab2Fragment());
                IntentUtils.setStatusBarLightMode(self , !ConfigStore.INSTANCE.isNightMode());
                break;
            // No field is bound for rbTab3, but when its id is checked it still switches to the
            // community fragment.
            case R.id.rbTab3: {
                if (socialFragment == null) {
                    socialFragment = new CommunityTabFragment();
                }
                switchFragment(socialFragment);
                IntentUtils.setStatusBarLightMode(self , !ConfigStore.INSTANCE.isNightMode());
                break;
            }
            case R.id.rbTab4: {
                // A logged-out user is sent back to the previous tab and to login. Returning here
                // skips the checkedTabId update and the icon and tip updates below.
                if (UserManager.INSTANCE.isLoggedIn()) {
                    if (missionFragment == null) {
                        missionFragment = MainGoldFragment.newInstance(statusBarDark);
                    }
                    switchFragment(missionFragment);
                    IntentUtils.setStatusBarLightMode(self , false);
                    break;
                } else {
                    rgTab.check(checkedTabId != 0 ? checkedTabId : R.id.rbTab1);
                    LoginActivity.start(self);
                    return;
                }
            }
            case R.id.rbTab5: {
                if (mineFragment == null) {
                    mineFragment = MainMySelfFragment.newInstance(statusBarDark);
                }
                switchFragment(mineFragment);
                IntentUtils.setStatusBarLightMode(self , true);
                break;
            }
        }
        // Recorded only after an accepted switch, so a rejected choice can fall back to it.
        checkedTabId = checkedId;
        if (floatIcon != null) {
            // The floating service icon is hidden on rbTab5 and shown on every other tab.
            floatIcon.setVisibility(checkedId == R.id.rbTab5 ? View.GONE : View.VISIBLE);
        }
        updateCouponTipVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start the game tab is shown. A recreated activity instead collects the
        // fragments the manager already restored, so none are added twice.
        super.onCreate(savedInstanceState);
        ivMenu.setImageResource(R.mipmap.ic_add_sjw);
        rgTab.setOnCheckedChangeListener(this);
        if (savedInstanceState == null) {
            switchFragment(getGameTabFragment());
        } else {
            restoreFragments();
        }

        // Checking rbTab2 runs onCheckedChanged, which switches to the second-tab fragment. After
        // 50 ms the game's detail opens there. When the trade tab is hidden, the second tab holds
        // the gift fragment and no detail opens.
        gameEventSubscription = RxBus.Holder.INSTANCE.relay.ofType(GameEvent.class).subscribe(new Consumer<GameEvent>() {
            @Override
            public void accept(GameEvent gameEvent) {
                if (gameEvent.game != null) {
                    rbTab2.setChecked(true);
                    Fragment tab2Fragment = getTab2Fragment();
                    ixneLorFragment = tab2Fragment instanceof MainIxneLorFragment ? (MainIxneLorFragment) tab2Fragment : null;
                    if (ixneLorFragment != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ixneLorFragment.changeFragmentToDetail(gameEvent.game);
                            }
                        }, 50);
                    }
                }
            }
        });

        // destroy_activity finishes the activity. make_gold and tab_new_game check the first tab
        // and, after 500 ms, pass the action on to gameFragment.
        stringSubscription = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String event) {
                if ("destroy_activity".equals(event)) {
                    finish();
                } else if ("make_gold".equals(event)) {
                    rbTab1.setChecked(true);
                    rbTab1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gameFragment.clickMakeGold();
                        }
                    }, 500);
                } else if ("tab_new_game".equals(event)) {
                    rbTab1.setChecked(true);
                    rbTab1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gameFragment.clickTabNewGame();
                        }
                    }, 500);
                }
            }
        });

        // throttleFirst drops further clicks within 500 ms of the first. The action panel is built
        // on the first click and reused afterwards.
        RxView.clicks(ivMenu).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (actionPanel == null) {
                    actionPanel = new MainSjwActionPanel(self);
                }
                actionPanel.show(ivMenu);
            }
        });

        // The floating icon is kept between 110 dp from the top and 55 dp from the bottom, opens
        // the service center when clicked, and is attached to the container.
        floatIcon = new FloatIconService(this);
        floatIcon.setTopLimit(ViewUtils.dp(110));
        floatIcon.setBottomLimit(ViewUtils.dp(55));
        RxView.clicks(floatIcon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                ServiceCenterActivity.start(self);
            }
        });
        floatIcon.attachTo(container);

        // Hands this activity and the menu view to the shared ConfigStore. A remote menu icon is
        // loaded only when a URL is configured and the activity is still alive.
        ConfigStore configStore = ConfigStore.INSTANCE;
        configStore.activity = this;
        configStore.menuView = ivMenu;
        if (!TextUtils.isEmpty(configStore.menuIconUrl) && ivMenu != null && !IntentUtils.isFinishingOrDestroyed(configStore.activity)) {
            ImageLoader.load(configStore.activity, configStore.menuIconUrl, configStore.menuView);
        }

        // Only the four bound buttons receive configured images; rbTab3 is not included.
        configStore.tabButtons = new RadioButton[]{rbTab1, rbTab2, rbTab4, rbTab5};
        List<String> tabImages = configStore.tabImages;
        if (tabImages != null && !tabImages.isEmpty()) {
            int size = configStore.tabImages.size();
            configStore.tabTargets.clear();
            // 每个按钮依次取两项配置
            for (int i = 0, index = 0; i < size && index < configStore.tabButtons.length; index++, i += 2) {
                if (i + 1 >= size) {
                    break;
                }
                configStore.setTabImages(configStore.tabButtons[index], configStore.tabImages.get(i), configStore.tabImages.get(i + 1));
            }
        }

        // When the trade tab is hidden, the second tab is labelled for gifts, matching the
        // fragment getTab2Fragment picks.
        if (ConfigManager.INSTANCE.isXhTradeHidden()) {
            rbTab2.setText("礼包");
        }
        // Clears the flag that onResume uses for rbTab5's red point.
        ConfigManager.INSTANCE.hasNotice = false;
    }

    /**
     * The config flag decides which fragment the second tab shows. Each fragment is created once
     * on first use and kept in its own field.
     */
    public final Fragment getTab2Fragment() {
        if (ConfigManager.INSTANCE.isXhTradeHidden()) {
            if (giftFragment == null) {
                giftFragment = MainGiftFragment.newInstance(statusBarDark);
            }
            return giftFragment;
        } else {
            if (ixneLorFragment == null) {
                ixneLorFragment = MainIxneLorFragment.newInstance(statusBarDark);
            }
            return ixneLorFragment;
        }
    }

    /**
     * After recreation, reattaches fields to the fragments the manager restored, matched by type.
     * Fragments of other types are skipped. Whichever matched fragment is not hidden becomes
     * currentFragment.
     */
    private void restoreFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainGameSjwFragment) {
                gameFragment = (MainGameSjwFragment) fragment;
            } else if (fragment instanceof MainGiftFragment) {
                giftFragment = fragment;
            } else if (fragment instanceof MainIxneLorFragment) {
                ixneLorFragment = (MainIxneLorFragment) fragment;
            } else if (fragment instanceof CommunityTabFragment) {
                socialFragment = (CommunityTabFragment) fragment;
            } else if (fragment instanceof MainGoldFragment) {
                missionFragment = (MainGoldFragment) fragment;
            } else if (fragment instanceof MainMySelfFragment) {
                mineFragment = (MainMySelfFragment) fragment;
            } else {
                continue;
            }
            if (!fragment.isHidden()) {
                currentFragment = fragment;
            }
        }
    }

    @Override
    public void onResume() {
        // Refreshes the tip's visibility and restarts its bounce. It also loads coupons once when
        // a load is pending and the user is logged in, and updates rbTab5's red point from the
        // notice flag.
        Analytics.INSTANCE.init(self);
        updateCouponTipVisibility();
        if (couponTipView != null) {
            couponTipView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateTipBounce(couponTipView);
                }
            }, 1500);
        }
        if (UserManager.INSTANCE.isLoggedIn() && pendingCouponLoad) {
            // The loading dialog is shown only when coupons are enabled. Otherwise loadCoupons
            // returns early and no callback would hide the dialog.
            if (ConfigManager.INSTANCE.couponEnabled) {
                ViewUtils.showLoading(self, "请稍等……");
            }
            loadCoupons();
            pendingCouponLoad = false;
        }
        rbTab5.setShowRedPosint(ConfigManager.INSTANCE.hasNotice);
        super.onResume();
    }

    /**
     * Asks the server for pushed coupons. Any unclaimed coupon shows the tip. Otherwise the tip
     * view is hidden and dropped along with its animator, so addCouponTip can create a fresh one
     * later.
     */
    public final void loadCoupons() {
        if (!ConfigManager.INSTANCE.couponEnabled) return;
        HttpCallback httpCallback = new HttpCallback<JBeanCoupon>() {
            @Override
            public void onSuccess(JBeanCoupon data) {
                ViewUtils.hideLoading();
                List<BeanCoupon> couponList = data.getData().getCouponList();
                boolean hasUnclaimed = false;
                if (couponList != null) {
                    for (BeanCoupon coupon : couponList) {
                        // One unclaimed coupon is enough to show the tip. Later coupons in the
                        // loop cannot clear the result.
                        if (!coupon.isGetStatus()) {
                            hasUnclaimed = true;
                        }
                    }
                }
                if (hasUnclaimed) {
                    showCouponTip(couponList);
                } else {
                    if (couponTipView != null) {
                        couponTipView.setVisibility(View.GONE);
                        couponTipView = null;
                    }
                    if (tipAnimator != null) {
                        tipAnimator.cancel();
                        tipAnimator = null;
                    }
                }
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                ViewUtils.hideLoading();
            }
        };
        MainApi api = MainApi.instance;
        api.request(self, httpCallback, JBeanCoupon.class,
                api.buildRequest("api/coupon/getPush", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    private void receivePushCoupons() {
        // Claims the pushed coupons. On success, couponHidden keeps the tip hidden for the rest of
        // this activity's life.
        ViewUtils.showLoading(self, "请稍等……");
        HttpCallback httpCallback = new HttpCallback<JBeanCoupon>() {
            @Override
            public void onSuccess(JBeanCoupon data) {
                ViewUtils.hideLoading();
                couponHidden = true;
                updateCouponTipVisibility();
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                ViewUtils.hideLoading();
            }
        };
        MainApi api = MainApi.instance;
        api.request(self, httpCallback, JBeanCoupon.class,
                api.buildRequest("api/coupon/push", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    private void showCouponTip(List<BeanCoupon> couponList) {
        addCouponTip();
    }

    public final void addCouponTip() {
        // Adds the tip only once. It is 110 by 75 dp, sits 10 dp from the right and 76 dp above
        // the bottom, accepts at most one click per second, and first bounces after 1.5 s.
        if (couponTipView != null) return;
        couponTipView = new ImageView(self);
        couponTipView.setScaleType(ImageView.ScaleType.FIT_XY);
        couponTipView.setImageResource(R.mipmap.ic_coupon_tip);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewUtils.dp(110), ViewUtils.dp(75));
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.rightMargin = ViewUtils.dp(10);
        params.bottomMargin = ViewUtils.dp(76);
        addContentView(couponTipView, params);

        RxView.clicks(couponTipView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        receivePushCoupons();
                    }
                });

        couponTipView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTipBounce(couponTipView);
            }
        }, 1500);
    }

    private void animateTipBounce(final View tipView) {
        // Bounces only while the activity is running and the view is shown. The animator is built
        // once and reused. Its end listener calls this method again 1.5 s later, so the loop stops
        // by itself once the tip is hidden or the activity finishes. The keyframes rise 30 dp,
        // hold, drop to half height and return to 0 over one second.
        if (self != null && !self.isFinishing() && tipView != null && tipView.isShown()) {
            if (tipAnimator == null) {
                float offset = -ViewUtils.dp(30);
                tipAnimator = ObjectAnimator.ofFloat(tipView, "translationY",
                        0, offset, offset, offset, offset / 2, 0);
                tipAnimator.setDuration(1000);
                tipAnimator.setInterpolator(new BounceInterpolator());
                tipAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 提示仍显示时稍后再跳一次
                        tipView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animateTipBounce(tipView);
                            }
                        }, 1500);
                    }
                });
            }
            tipAnimator.start();
        }
    }

    public final void updateCouponTipVisibility() {
        // The tip is visible only while the first tab is checked and the coupons are unclaimed. A
        // missing radio group hides it.
        if (couponTipView == null) return;
        if (rgTab == null) {
            couponTipView.setVisibility(View.GONE);
            return;
        }
        int checkedId = rgTab.getCheckedRadioButtonId();
        if (checkedId == R.id.rbTab1 && !couponHidden) {
            couponTipView.setVisibility(View.VISIBLE);
        } else {
            couponTipView.setVisibility(View.GONE);
        }
    }

    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Back presses are handled in priority order. Nothing happens while dispatchBack is set.
        // Otherwise the press closes the action panel, then returns to the first tab, then lets
        // the game fragment consume it. Failing all of those, two presses within 2000 ms exit and
        // kill the process, while a single press records the time and shows a prompt.
        if (dispatchBack) {
            return;
        }
        if (actionPanel != null && actionPanel.isShowing()) {
            actionPanel.hide();
            return;
        }
        if (!rbTab1.isChecked()) {
            rbTab1.setChecked(true);
            return;
        }
        if (gameFragment != null && rbTab1.isChecked() && gameFragment.onBackPressed()) {
            return;
        }
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(self, "再按一次退出");
        }
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Disposing both RxBus subscriptions stops events from calling into this activity after it
        // is destroyed.
        RxBus.dispose(stringSubscription);
        RxBus.dispose(gameEventSubscription);
        ToastUtils.cancel();
        if (tipAnimator != null) {
            tipAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Releases the floating icon on every stop. It is set up only in onCreate, not again on
        // restart.
        floatIcon.release();
        super.onStop();
    }

    public void setDispatchBack(boolean dispatchBack) {
        this.dispatchBack = dispatchBack;
    }

    public RecyclerView.OnScrollListener scrollListener;

    public RecyclerView.OnScrollListener getScrollListener() {
        // Creates one listener on first use and returns that same instance on every later call. It
        // only forwards to the base callbacks.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            };
        }
        return scrollListener;
    }

    public void checkTab(int index) {
        // Positions count every child of rgTab. Out-of-range positions and children that are not
        // radio buttons are ignored. Checking a button triggers onCheckedChanged.
        if (index < 0 || index >= rgTab.getChildCount()) return;
        View view = rgTab.getChildAt(index);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    public void setLockTab(boolean lock) {
        this.tabLocked = lock;
    }

    public final Fragment getGameTabFragment() {
        // Created once with the current status bar mode and reused by the first tab, the RxBus
        // actions and back handling.
        if (gameFragment == null) {
            gameFragment = MainGameSjwFragment.newInstance(statusBarDark);
        }
        return gameFragment;
    }
}
