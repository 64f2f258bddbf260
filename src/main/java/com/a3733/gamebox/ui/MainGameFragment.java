/*
 * Hosts the main game screen: a four-page ViewPager with a matching TabLayout, a top bar pushed
 * below the status bar, and floating welfare and coupon entries. initView builds the pages and
 * adjusts the layout, and onResume picks between the download badge and an animated limited-time
 * welfare label. onShownChanged applies the top-bar skin and subscribes to RxBus string events
 * once, then on every show registers the download badge and requests the first-coupon status,
 * unregistering the badge on hide. onClick routes taps from the bound views, while onBackPressed,
 * onHiddenChanged and setPagerCurrentItem let the host steer paging. The RxBus subscription lives
 * from the first show until onDestroy.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.ui.game.newgame.GameNewGameFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog;
import com.google.android.material.tabs.TabLayout;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.net.AppEnvironment;
import app.net.MainApi;
import app.net.HttpCallback;
import app.core.ConfigStore;
import app.core.ConfigManager;
import app.core.UserManager;
import app.ui.clicks.FirstReceiveCouponUpdater;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MainGameFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    public DownloadBadgeView downloadBadgeView;
    @BindView(R.id.tvTimeLimitWelfare)
    public TextView tvTimeLimitWelfare;
    @BindView(R.id.llWelfareEnter)
    public LinearLayout llWelfareEnter;
    @BindView(R.id.ivLimitWelfareCertification)
    public ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    public ImageView ivFirstReceiveCoupon;
    @BindView(R.id.btnSearch)
    public TextView btnSearch;
    @BindView(R.id.ivTopBarBg)
    public ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    public LinearLayout topContainer;

    /**
     * Handle to the RxBus string subscription made on the first show; onDestroy disposes it
     * through RxBus.unsubscribe.
     */
    public Disposable subscription;
    /**
     * Page index that onHiddenChanged restores whenever the fragment is unhidden; it starts at 0,
     * the first page added in initView, and nothing in this class changes it.
     */
    public int selectedTab = 0;

    /**
     * Kept from initView so onBackPressed can reach the category page's size filter.
     */
    public ClassifyFragment categoryFragment;

    /**
     * Builds the fragment with the flag stored under the "trans_status_bar" key in its arguments.
     */
    public static MainGameFragment newInstance(boolean transStatusBar) {
        MainGameFragment fragment = new MainGameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Same layout as MainGiftFragment; it must hold every view bound here plus the viewPager
        // found by id in initView.
        return R.layout.fragment_main_rank;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewPager);
        // Requests a transparent status bar; the padding and height changes below keep the top
        // bar's content out from under it.
        IntentUtils.setTransparentStatusBar(activity, true);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Page order fixes indices used elsewhere: index 2 is the ClassifyFragment that
        // onBackPressed checks and index 3 is the MainRankFragment that the "tab_rank" event
        // selects, so reordering these calls changes both.
        pagerAdapter.addItem(MainHomePageFragment.newInstance(false), "精选");
        pagerAdapter.addItem(GameNewGameFragment.newInstance(1), "新游");
        pagerAdapter.addItem(categoryFragment = ClassifyFragment.newInstance(false), "分类");
        pagerAdapter.addItem(MainRankFragment.newInstance(false), "排行");
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers all four pages from any position, so none is destroyed while moving
        // between tabs.
        viewPager.setOffscreenPageLimit(4);

        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // setupWithViewPager fills the tab strip from the adapter's page titles and keeps tab
        // selection and paging in step.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(selectedTab);

        // From API 19 the content is padded down by the status-bar height and the background image
        // is grown by the same amount so it still reaches the top edge.
        if (Build.VERSION.SDK_INT >= 19) {
            topContainer.setPadding(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);
            // Posted so it runs after the view is attached; the null checks cover the view having
            // been unbound or having no layout params by then.
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    if (ivTopBarBg == null) return;

                    ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                    if (layoutParams == null) return;

                    int height = layoutParams.height;
                    // For example, a 150 px background with a 63 px status bar becomes 213 px
                    // tall.
                    height += ViewUtils.getStatusBarHeight(getResources());
                    layoutParams.height = height;

                    ivTopBarBg.setLayoutParams(layoutParams);
                }
            });
        }

        // The cast requires llWelfareEnter's parent in the layout to be a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Sets a 10 dp right margin and a 60 dp bottom margin, converted to pixels for the current
        // density.
        layoutParams.setMargins(0, 0, ViewUtils.dp(10.0F), ViewUtils.dp(60.0F));
        llWelfareEnter.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.downloadBadgeView, R.id.ivQrCode, R.id.btnSearch, R.id.tvTimeLimitWelfare,
            R.id.ivLimitWelfareCertification, R.id.ivFirstReceiveCoupon})
    public void onClick(View v) {
        // Drops a tap that follows too soon after the previous one, on top of the debounce in the
        // click listeners the binding installs.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.downloadBadgeView: // 应用管理按钮
                IntentUtils.startActivity(activity, AppManagerActivity.class);
                break;
            case R.id.ivQrCode:
                QRCodeActivity.start(activity);
                break;
            case R.id.btnSearch:
                SearchActivity.start(activity, v);
                break;
            case R.id.tvTimeLimitWelfare: // 限时福利
                IntentUtils.startActivity(activity, LimitTimeWelfareActivity.class);
                // Clearing the flag makes the next onResume show the download badge again and stop
                // and hide the animated welfare label.
                ConfigManager.INSTANCE.showWelfareTime = false;
                break;
            case R.id.ivLimitWelfareCertification: // 限时福利 点击认证
                // Only a logged-in user gets the auth check; either way the image is hidden below,
                // before any network answer arrives.
                if (UserManager.INSTANCE.isLoggedIn()) {
                    MainApi.instance.getUserInfoEx(false, activity, new HttpCallback() {
                        @Override
                        public void onSuccess(Object bean) {
                            // The callback's bean is cast to JBeanUserEx; a null payload is
                            // replaced by an empty bean so the status check still runs.
                            BeanUserEx data = ((JBeanUserEx) bean).getData();
                            if (data == null) {
                                data = new BeanUserEx();
                            }
                            // Status 2 ends with a toast and no dialog; any other value opens the
                            // certification dialog.
                            if (data.getAuthStatus() == 2) {
                                ToastUtils.show(getHostActivity(MainGameFragment.this),
                                        "已认证的用户无法参与活动哦~");
                                return;
                            }
                            new CertificationCheckDialog(getParentActivity(MainGameFragment.this)).show();
                        }
                        // Failures are ignored; the image has already been hidden.
                        @Override
                        public void onFailure(int code, String msg) {}
                    });
                }
                ivLimitWelfareCertification.setVisibility(View.GONE);
                break;
            case R.id.ivFirstReceiveCoupon:
                new IndexFirstReceiveCouponDialog(activity).show();
                // The coupon image is hidden as soon as its dialog opens; the
                // "float_image_first_coupon_show" event can bring it back.
                ivFirstReceiveCoupon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors that let the anonymous HTTP callback reach the fragment's activity field;
     * this and getParentActivity return the same object.
     */
    public static Activity getHostActivity(MainGameFragment mainGameFragment) {
        return mainGameFragment.activity;
    }

    public static Activity getParentActivity(MainGameFragment mainGameFragment) {
        return mainGameFragment.activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        ConfigManager cfgMgr = ConfigManager.INSTANCE;
        // Welfare enabled with its time flag set shows the wiggling welfare label in place of the
        // download badge; enabled without the flag, or disabled, shows the badge and hides the
        // label.
        if (cfgMgr.welfareEnabled) {
            if (cfgMgr.showWelfareTime) {
                downloadBadgeView.setVisibility(View.GONE);
                tvTimeLimitWelfare.setVisibility(View.VISIBLE);
                // Moves the label 10 px right and back over 200 ms each way, repeating until
                // clearAnimation is called.
                TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
                animation.setDuration(200);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                tvTimeLimitWelfare.setAnimation(animation);
                animation.start();
                // Returning here skips the hide at the end, so the label stays visible.
                return;
            } else {
                downloadBadgeView.setVisibility(View.VISIBLE);
                tvTimeLimitWelfare.clearAnimation();
            }
        } else {
            downloadBadgeView.setVisibility(View.VISIBLE);
        }
        tvTimeLimitWelfare.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstTimeToShow) {
        super.onShownChanged(shown, firstTimeToShow);

        // Skin and subscription are set up only on the first show, so repeated shows do not stack
        // subscribers.
        if (firstTimeToShow) {
            ConfigStore.INSTANCE.applyTopBarSkin(ivTopBarBg, tabLayout, downloadBadgeView.getIconView());

            subscription = RxBus.Holder.INSTANCE.relay.ofType(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    // Events are plain strings and unrecognised ones are ignored; the null checks
                    // cover events that arrive after unbind has cleared the views.
                    if ("tab_rank".equals(s)) {
                        if (viewPager != null) {
                            // Index 3 is the rank page, added fourth in initView.
                            viewPager.setCurrentItem(3);
                        }
                    } else if ("float_image_certification_show".equals(s)) {
                        if (ivLimitWelfareCertification == null) return;
                        ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                    } else if ("float_image_certification_hide".equals(s)) {
                        if (ivLimitWelfareCertification == null) return;
                        ivLimitWelfareCertification.setVisibility(View.GONE);
                    } else if ("float_image_first_coupon_show".equals(s)) {
                        if (ivFirstReceiveCoupon == null) return;
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    } else if ("float_image_first_coupon_hide".equals(s)) {
                        if (ivFirstReceiveCoupon == null) return;
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                    }
                }
            });
        }

        if (shown) {
            // Search text colour marks the build environment: red for test, green for clone,
            // otherwise the gray120 colour resource.
            if (AppEnvironment.INSTANCE.isTest()) {
                btnSearch.setTextColor(0xFFFF0000);
            } else if (AppEnvironment.INSTANCE.isClone()) {
                btnSearch.setTextColor(0xFF00FF00);
            } else {
                btnSearch.setTextColor(activity.getResources().getColor(R.color.gray120));
            }

            // Badge registration and the coupon request repeat on every show; hiding unregisters,
            // so register and unregister stay paired.
            downloadBadgeView.register(activity);
            // The FirstReceiveCouponUpdater is given this fragment and handles the coupon status
            // reply.
            MainApi.instance.getFirstCouponStatus(activity, new FirstReceiveCouponUpdater(this));
        } else {
            downloadBadgeView.unregister();
        }
    }

    public boolean onBackPressed() {
        // Returns true only when the press was used: on the category page with its size filter
        // shown, the filter is hidden; otherwise false leaves the press to the host.
        if (viewPager == null) return false;
        if (viewPager.getCurrentItem() == 2) {
            if (categoryFragment == null || categoryFragment.sizeFilter == null || !categoryFragment.sizeFilter.isShown()) return false;
            categoryFragment.sizeFilter.hide();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the RxBus subscription so the consumer stops touching this fragment's views.
        RxBus.unsubscribe(subscription);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On unhide, scrolls back smoothly to selectedTab if another page is selected.
        if (!hidden && viewPager.getCurrentItem() != selectedTab) {
            viewPager.setCurrentItem(selectedTab, true);
        }
    }

    public void setPagerCurrentItem(int currentItem) {
        // Does nothing until initView has set viewPager; otherwise pages with smooth scroll.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentItem, true);
        }
    }

}
