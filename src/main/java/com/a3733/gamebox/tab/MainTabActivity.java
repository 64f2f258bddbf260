/*
 * Runs the app's main screen: a bottom radio-button bar whose checked button selects one of five
 * tab fragments shown in a single container. onCreate hides or shows each button from
 * ConfigManager flags, then on a fresh start opens the first visible tab; on recreation it
 * recovers the fragments by their class-name tags. Each tab fragment is built lazily on first
 * selection and kept in its field. switchFragment hides currentFragment and shows or adds the
 * chosen one, so currentFragment is the shared record of which tab is on screen. onPostCreate
 * loads user info, checks for updates and handles any push ad that start() placed in the launching
 * intent.
 */
package com.a3733.gamebox.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.tab.fragment.community.CommunityTabFragment;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.tab.fragment.video.VideoTabFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.ixnelor.MainIxneLorFragment;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.mjb.spqsy.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.view.ViewUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.net.MainApi;
import app.core.Analytics;
import app.core.ConfigStore;
import app.core.ConfigManager;
import app.core.LoginHelper;
import app.comment.AppHelper;
import app.main.callback.MainTabCallback;

/**
 * 底部 Tab 首页.
 *
 */
public class MainTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rootView)
    public View rootView;
    @BindView(R.id.rgTab)
    public ScaleAnimRadioGroup rgTab;
    @BindView(R.id.rbTabHome)
    public RadioButton rbTabHome;
    @BindView(R.id.rbTabIxnelor)
    public RadioButton rbTabIxnelor;
    @BindView(R.id.rbTabComm)
    public RadioButton rbTabComm;
    @BindView(R.id.rbTabVideo)
    public RadioButton rbTabVideo;
    @BindView(R.id.rbTabMine)
    public RadioButton rbTabMine;

    /**
     * Each tab fragment stays null until its tab is first chosen, then is reused, so a tab keeps
     * its state while it is hidden.
     */
    public MainHomePageFragment homeFragment;
    public MainIxneLorFragment ixnelorFragment;
    public CommunityTabFragment communityFragment;
    public VideoTabFragment videoFragment;
    public MineTabFragment mineFragment;

    /**
     * The fragment switchFragment last showed, or the restored one still visible; it is the one
     * hidden on the next switch.
     */
    public Fragment currentFragment;

    public BeanPushAd pushAd;

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the same extra key that start() writes; it stays null when the activity was
            // started without an ad.
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (statusBarDark) {
            // Pads the root down by the status bar height so the content starts below the bar.
            rootView.setPadding(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);
        }

        rbTabHome.setVisibility(ConfigManager.INSTANCE.showHomeTab ? View.VISIBLE : View.GONE);
        // Two of the flags are inverted: isXhTradeHidden and hideMineTab hide their tab when true,
        // while the other three show their tab when true.
        rbTabIxnelor.setVisibility(ConfigManager.INSTANCE.isXhTradeHidden() ? View.GONE : View.VISIBLE);
        rbTabComm.setVisibility(ConfigManager.INSTANCE.showCommunityTab ? View.VISIBLE : View.GONE);
        rbTabVideo.setVisibility(ConfigManager.INSTANCE.showVideoTab ? View.VISIBLE : View.GONE);
        rbTabMine.setVisibility(ConfigManager.INSTANCE.hideMineTab ? View.GONE : View.VISIBLE);

        // Only a fresh start picks an initial tab. On recreation the restored tab fragments are
        // looked up by tag, and currentFragment names the one still shown.
        if (savedInstanceState == null) {
            Fragment f = null;

            // Checks the tabs in bar order (Home, Ixnelor, Community, Video, Mine) and opens the
            // first visible one. If all five are hidden, f stays null and switchFragment does
            // nothing.
            if (rbTabHome.getVisibility() == View.VISIBLE) {
                if (homeFragment == null) {
                    homeFragment = MainHomePageFragment.newInstance(false);
                }
                f = homeFragment;
                rbTabHome.setChecked(true);
            } else if (rbTabIxnelor.getVisibility() == View.VISIBLE) {
                if (ixnelorFragment == null) {
                    ixnelorFragment = MainIxneLorFragment.newInstance(false);
                }
                f = ixnelorFragment;
                rbTabIxnelor.setChecked(true);
            } else if (rbTabComm.getVisibility() == View.VISIBLE) {
                if (communityFragment == null) {
                    communityFragment = new CommunityTabFragment();
                }
                f = communityFragment;
                rbTabComm.setChecked(true);
            } else if (rbTabVideo.getVisibility() == View.VISIBLE) {
                if (videoFragment == null) {
                    videoFragment = new VideoTabFragment();
                }
                f = videoFragment;
                rbTabVideo.setChecked(true);
            } else if (rbTabMine.getVisibility() == View.VISIBLE) {
                if (mineFragment == null) {
                    mineFragment = new MineTabFragment();
                }
                f = mineFragment;
                rbTabMine.setChecked(true);
            }

            switchFragment(f);
        } else {
            FragmentManager manager = getSupportFragmentManager();
            homeFragment = (MainHomePageFragment) manager.findFragmentByTag(MainHomePageFragment.class.getName());
            ixnelorFragment = (MainIxneLorFragment) manager.findFragmentByTag(MainIxneLorFragment.class.getName());
            communityFragment = (CommunityTabFragment) manager.findFragmentByTag(CommunityTabFragment.class.getName());
            videoFragment = (VideoTabFragment) manager.findFragmentByTag(VideoTabFragment.class.getName());
            mineFragment = (MineTabFragment) manager.findFragmentByTag(MineTabFragment.class.getName());
            // The array keeps bar order, so if more than one restored fragment is not hidden, the
            // last one wins; with Home and Mine both visible, currentFragment ends as Mine.
            for (Fragment restored : new Fragment[]{homeFragment, ixnelorFragment, communityFragment, videoFragment, mineFragment}) {
                if (restored != null && !restored.isHidden()) {
                    currentFragment = restored;
                }
            }
        }

        // Registered only after the initial setChecked, so the startup selection does not reach
        // onCheckedChanged and switch a second time.
        rgTab.setOnCheckedChangeListener(this);

        IntentUtils.setStatusBarLightMode(self, !ConfigStore.INSTANCE.isNightMode());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The result is delivered to a MainTabCallback that holds this activity.
        MainApi.instance.getUserInfo(false, self, new MainTabCallback(this));

        new LoginHelper(self)
                .checkUpdate(false, true);

        if (pushAd != null) {
            AppHelper.handlePushAdSimple(self, pushAd);
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * prompt.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t shows the prompt; a second at t+1500 exits, but one at t+2500
        // shows the prompt again and restarts the window.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed();
            // Ends the whole process, not just this activity, after the normal back handling.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(self, "再按一次退出");
        }
    }

    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainTabActivity.class);
        // The extra is only added for a non-null ad, which initBeforeLayout then reads as null.
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        IntentUtils.startIntent(context, intent);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending toast, such as the exit prompt, so it does not outlive the screen.
        ToastUtils.cancel();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment f = null;
        // Every case but Video calls JCVideoPlayer.releaseAllVideos after switching, so video
        // players are released when a non-video tab is chosen.
        switch (checkedId) {
            case R.id.rbTabHome:
                if (homeFragment == null) {
                    homeFragment = MainHomePageFragment.newInstance(false);
                }
                f = homeFragment;
                switchFragment(f);
                JCVideoPlayer.releaseAllVideos();
                break;
            case R.id.rbTabIxnelor:
                if (ixnelorFragment == null) {
                    ixnelorFragment = MainIxneLorFragment.newInstance(false);
                }
                f = ixnelorFragment;
                switchFragment(f);
                JCVideoPlayer.releaseAllVideos();
                break;
            case R.id.rbTabComm:
                if (communityFragment == null) {
                    communityFragment = new CommunityTabFragment();
                }
                f = communityFragment;
                switchFragment(f);
                JCVideoPlayer.releaseAllVideos();
                break;
            case R.id.rbTabVideo:
                if (videoFragment == null) {
                    videoFragment = new VideoTabFragment();
                }
                f = videoFragment;
                switchFragment(f);
                break;
            case R.id.rbTabMine:
                if (mineFragment == null) {
                    mineFragment = new MineTabFragment();
                }
                f = mineFragment;
                switchFragment(f);
                JCVideoPlayer.releaseAllVideos();
                break;
            default:
                // Unknown ids return before the status bar update below.
                return;
        }
        // Reapplied after each switch: light status bar mode is on in day mode and off in night
        // mode.
        IntentUtils.setStatusBarLightMode(self, !ConfigStore.INSTANCE.isNightMode());
    }

    // Hides the current tab fragment and shows (adding if needed) the given one.
    public final void switchFragment(Fragment fragment) {
        // A null fragment, as when every tab is hidden, leaves the screen and currentFragment
        // unchanged.
        if (fragment == null) return;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            // If fragment is already currentFragment, it is hidden and shown in the same
            // transaction, so it stays visible.
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The class-name tag is what onCreate passes to findFragmentByTag after recreation.
            transaction.add(R.id.layoutContainer, fragment, fragment.getClass().getName());
        }
        transaction.commit();
        // Updated at once, though commit runs the transaction later, so the next switch hides this
        // fragment.
        currentFragment = fragment;
    }

    @Override
    public void onResume() {
        // Runs on every resume, before the base class's onResume.
        Analytics.INSTANCE.init(self);
        super.onResume();
    }
}
