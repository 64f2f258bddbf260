/*
 * Start-up sequence. onCreate hides the skip label and wires skip taps. A first run shows the
 * privacy dialog, whose callback leads to onPrivacyAgreed(); later runs go straight to startUp().
 * startUp() collects device ids and fetches the start-up config: on success the configs are
 * applied and showAd() runs, and on failure a dialog offers a domain switch or exit. Every exit
 * path, including skip, a tap on the ad, the countdown's end, a missing ad and missing data, ends
 * in goToMainAndFinish(), which lets only the first caller through. The listener classes hold this
 * activity, or a DialogHost, to call back into it.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.comment.AppHelper;
import app.core.AppPrefs;
import app.core.ConfigManager;
import app.net.HttpCallback;
import app.net.MainApi;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionResult;
import app.ui.clicks.SplashCountdownTimer;
import app.ui.clicks.SplashDomainSwitchListener;
import app.ui.clicks.SplashExitListener;
import app.ui.clicks.SplashPermissionCallback;
import app.ui.clicks.SplashPrivacyCallback;
import app.ui.clicks.SplashResumeListener;
import app.ui.clicks.SplashSkipListener;

import lib.common.base.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 启动页：隐私协议 → 权限 → 启动配置 → 开屏广告（倒计时、跳过、点击）→ 首页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Request code sent with the permission request and checked in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSIONS = 1;

    public ImageView ivAd;
    public TextView tvSkip;
    /**
     * Set only when an ad with an image is shown.
     */
    public BeanPushAd pushAd;
    /**
     * Null until showAd() starts it; cancelled by goToMainAndFinish() and onDestroy().
     */
    public SplashCountdownTimer countdownTimer;
    /**
     * Set only when a permission request was actually sent, so results arriving without it are
     * ignored.
     */
    public PermissionCallback permissionCallback;

    /**
     * Holds the splash screen for the buttons of the dialog shown when the start-up config fails.
     */
    public static class DialogHost {
        /**
         * Final, so the dialog buttons always act on the screen that showed the dialog.
         */
        public final SplashActivity activity;

        public DialogHost(SplashActivity activity) {
            this.activity = activity;
        }
    }

    public static Activity activityContext(SplashActivity activity) {
        return activity;
    }

    public static void goToMainAndFinish(SplashActivity activity, BeanPushAd pushAd) {
        // Skip, a tap on the ad and the end of the countdown can each get here; only the first
        // one opens main.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.countdownTimer != null) {
            // Stops further ticks from updating tvSkip on a screen that is closing.
            activity.countdownTimer.cancel();
        }
        MainActivity.start(activity, pushAd);
        activity.finish();
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ivAd = findViewById(R.id.ivAd);
        tvSkip = findViewById(R.id.tvSkip);
        // Stays hidden until showAd() has countdown text to put in it.
        tvSkip.setVisibility(View.GONE);
        // Taps within one second of the last accepted tap are dropped.
        RxView.clicks(tvSkip).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new SplashSkipListener(this));

        // 首次启动先同意隐私协议
        if (AppPrefs.INSTANCE.preferences.getBoolean("show_privacy_and_permission_tips", true)) {
            new UserPrivacyAndPermissionTipsDialog(this)
                    .setOnPermissionChoose(new SplashPrivacyCallback(this))
                    .show();
        } else {
            startUp();
        }
    }

    /**
     * Privacy accepted in the tips dialog: ask once for the permissions it told of, and go on
     * without waiting for the answer.
     */
    public void onPrivacyAgreed() {
        // Each permission is checked on its own and only the ungranted ones are requested. For
        // example, with storage already granted, only READ_PHONE_STATE goes into the request.
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            permissionCallback = new SplashPermissionCallback(this);
            // requestPermissions returns at once, so startUp() below runs while the system dialog
            // is still up and the config fetch does not wait for the answer.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
        startUp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests sent with other codes, or when no request was made here, do not reach the
        // callback.
        if (requestCode == REQUEST_PERMISSIONS && permissionCallback != null) {
            // The phone permission may have just been granted, so the device ids are read again.
            AppHelper.collectDeviceIds(self);
            permissionCallback.onPrivacyAccepted(new PermissionResult());
        }
    }

    public void startUp() {
        AppHelper.collectDeviceIds(self);
        // false marks the first attempt, not a retry.
        fetchIndexData(false);
    }

    /**
     * 启动配置：保存配置后显示开屏广告；失败时可切换线路重试
     */
    public void fetchIndexData(boolean retry) {
        MainApi.instance.getIndexExtra(this, true, retry, new HttpCallback<JBeanIndexExtra>() {
            @Override
            public void onSuccess(JBeanIndexExtra bean) {
                JBeanIndexExtra.DataBean data = bean.getData();
                // With no data there are no configs and no ad, so main opens straight away.
                if (data == null) {
                    goToMainAndFinish(SplashActivity.this, null);
                    return;
                }
                // Silent: the notice is shown on the home page, not on this screen that is about to close.
                ConfigManager.INSTANCE.applyConfigs(self, data, true);
                // The ad comes from the same response as the configs.
                showAd(data.getIndexAd());
            }

            @Override
            public void onFailure(int code, String msg) {
                showFailureDialog(msg);
            }
        });
    }

    public void showFailureDialog(String msg) {
        // A dialog cannot be shown on an activity that is finishing, so a late failure is dropped.
        if (isFinishing()) {
            return;
        }
        DialogHost host = new DialogHost(this);
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(TextUtils.isEmpty(msg) ? "网络连接失败，请检查网络后重试" : msg)
                .setCancelable(false)
                .setPositiveButton("切换线路", new SplashDomainSwitchListener(host))
                .setNegativeButton("退出", new SplashExitListener(host))
                .show();
    }

    public void showAd(BeanPushAd ad) {
        // Without an ad image there is nothing to count down, so main opens at once.
        if (ad == null || TextUtils.isEmpty(ad.getImage())) {
            goToMainAndFinish(this, null);
            return;
        }
        // Stored only after the check, so pushAd always has an image.
        pushAd = ad;
        ImageLoader.load(self, ad.getImage(), ivAd);
        RxView.clicks(ivAd).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new SplashResumeListener(this));

        // display_time is in seconds; 3 s when the server gives none.
        long seconds = ad.getDisplayTime() > 0 ? ad.getDisplayTime() : 3;
        tvSkip.setText(seconds + " 跳过");
        tvSkip.setVisibility(View.VISIBLE);
        countdownTimer = new SplashCountdownTimer(this, seconds * 1000, 1000);
        countdownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Null when no ad was shown; cancelling keeps the timer from firing into a destroyed
        // screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
