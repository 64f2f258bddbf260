/*
 * Backs a gold screen with a clock-in area and several earning entries (invite, download task,
 * turntable, daily, newcomer and achievement missions). initView attaches a throttled click
 * listener to each entry, and each listener receives this fragment. Every time the fragment is
 * shown, onShownChanged refreshes what depends on preferences, configuration and the current user.
 * It toggles the coupon badge and invite row, re-logs in by token for gold info, requests task
 * red-point state, and clocks in automatically behind a loading dialog when the user has not
 * clocked in yet.
 */
package com.a3733.gamebox.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanGoldTask;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.net.MainApi;
import app.core.UserManager;
import app.core.AppPrefs;
import app.core.ConfigManager;
import app.ui.clicks.ClockInResultCallback;
import app.ui.clicks.GoldInfoCallback;
import app.ui.clicks.GoldTaskRedPointCallback;
import app.ui.clicks.OpenAchievementListener;
import app.ui.clicks.OpenDailyMissionListener;
import app.ui.clicks.OpenNewcomerMissionListener;
import app.ui.clicks.OpenGoldDetailListener;
import app.ui.clicks.OpenGoldClockInListener;
import app.ui.clicks.GoldInviteClick;
import app.ui.clicks.GoldMakeGoldClick;
import app.ui.clicks.GoldTurnTableClick;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游币Fragment
 */
public class MainGoldFragment extends BaseFragment {

    @BindView(R.id.tvGoldNum)
    public TextView tvGoldNum;
    @BindView(R.id.ivFirstReceiveCoupon)
    public ImageView ivFirstReceiveCoupon;
    @BindView(R.id.rlClockIn)
    public RelativeLayout rlClockIn;
    @BindView(R.id.tvClockIn)
    public TextView tvClockIn;
    @BindView(R.id.tvClockInReward)
    public TextView tvClockInReward;

    @BindView(R.id.rlPtbLayout)
    public View rlPtbLayout;
    @BindView(R.id.llInviteFriend)
    public View llInviteFriend;
    @BindView(R.id.llDownLoadTask)
    public View llDownLoadTask;
    @BindView(R.id.llGoldTurnTable)
    public View llGoldTurnTable;
    @BindView(R.id.llEveryDayMission)
    public View llEveryDayMission;
    @BindView(R.id.llNewPeopleMission)
    public View llNewPeopleMission;
    @BindView(R.id.llSuccessMission)
    public View llSuccessMission;
    @BindView(R.id.rlTopLayout)
    public View rlTopLayout;

    @BindView(R.id.redPointEveryDay)
    public View redPointEveryDay;
    @BindView(R.id.redPointNewPeople)
    public View redPointNewPeople;
    @BindView(R.id.redPointSuccess)
    public View redPointSuccess;

    public List<BeanPoints> pointsList;

    /**
     * Builds the fragment with an arguments bundle that stores the flag under "trans_status_bar",
     * the key that initData reads back with false as the default.
     */
    public static MainGoldFragment newInstance(boolean transStatusBar) {
        MainGoldFragment fragment = new MainGoldFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        getArguments().getBoolean("trans_status_bar", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_gold;
    }

    @Override
    public void initView(View contentView, ViewGroup container, Bundle savedInstanceState) {
        // Status-bar padding is applied only from API 19, the first level with translucent status
        // bars. Below that level, rlTopLayout keeps the padding from its layout.
        if (Build.VERSION.SDK_INT >= 19) {
            // Posting runs the change later on the view's message queue. setPadding replaces all
            // four paddings, so left, right and bottom become 0 and top becomes the status bar
            // height.
            rlTopLayout.post(new Runnable() {
                @Override
                public void run() {
                    rlTopLayout.setPadding(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);
                    rlTopLayout.requestLayout();
                }
            });

        }

        // Each entry lets only the first click in every 1000 ms window through, so a double tap
        // fires once. For example, taps at 0, 400 and 1200 ms deliver the ones at 0 and 1200 ms.
        RxView.clicks(rlPtbLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenGoldDetailListener(this));

        RxView.clicks(rlClockIn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenGoldClockInListener(this));

        RxView.clicks(llInviteFriend)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GoldInviteClick(this));

        RxView.clicks(llDownLoadTask)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GoldMakeGoldClick(this));

        RxView.clicks(llGoldTurnTable)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GoldTurnTableClick(this));

        RxView.clicks(llEveryDayMission)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenDailyMissionListener(this));

        RxView.clicks(llNewPeopleMission)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenNewcomerMissionListener(this));

        RxView.clicks(llSuccessMission)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenAchievementListener(this));
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        // firstShown is ignored, so everything below runs again each time the fragment is shown.
        if (shown) {
            // The coupon badge is hidden once the "show_make_task" preference is true, and shown
            // while it is false or absent.
            ivFirstReceiveCoupon.setVisibility(
                    AppPrefs.INSTANCE.preferences.getBoolean("show_make_task", false) ? View.GONE : View.VISIBLE);
            llInviteFriend.setVisibility(ConfigManager.INSTANCE.inviteEnabled ? View.VISIBLE : View.GONE);
            // Only a logged-in user gets the token re-login, whose GoldInfoCallback receives this
            // fragment, and the gold task red-point request.
            if (UserManager.INSTANCE.isLoggedIn()) {
                BeanUser user = UserManager.INSTANCE.getUser();
                UserManager.INSTANCE.loginByToken(activity, user.getToken(), new GoldInfoCallback(MainGoldFragment.this));
                MainApi api = MainApi.instance;
                // The third buildRequest argument is true unless the API has encryption disabled.
                api.request(activity, new GoldTaskRedPointCallback(this), JBeanGoldTask.class,
                        api.buildRequest("api/user/goldTask", api.buildCommonParams(), !api.encryptDisabled, true));
            }
            // The user is read again and tested apart from isLoggedIn, so no clock-in is attempted
            // when getUser returns null.
            BeanUser user = UserManager.INSTANCE.getUser();
            if (user != null) {
                // Only a user who has not clocked in starts the automatic clock-in. The loading
                // dialog is shown before the request, and nothing in this method dismisses it.
                if (!user.getClockedIn()) {
                    ViewUtils.showLoadingDialog(activity, "请稍等……");
                    MainApi api = MainApi.instance;
                    api.request(activity, new ClockInResultCallback(this, user), JBeanClockIn.class,
                            api.buildRequest("api/user/clockIn", api.buildCommonParams(), !api.encryptDisabled, true));
                }
            }
        }
    }


}
