/*
 * Shows the app's settings screen and acts on its rows. onCreate shows or hides rows from the app
 * mode, the sub-package type, a legal-items flag and the login state. It also fills the right-hand
 * texts with the cache size, the download directory size and the version name. A single onClick,
 * reached through the binder's listeners, routes each row by view id to another activity, a web
 * page, an update check or a confirm dialog. The clear dialogs do their work inside the confirm
 * callback and then re-read the size, so the row shows the new value. Logout finishes the screen
 * only after UserManager reports completion.
 */
package com.a3733.gamebox.ui.etc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.mjb.spqsy.R;

import common.view.ViewUtils;
import lib.core.base.event.rx.bus.EventBus;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.IntentUtils;
import lib.common.base.util.StorageDirs;

import app.core.AppPrefs;
import app.core.Analytics;
import app.core.ConfigManager;
import app.core.LoginHelper;
import app.core.UserManager;
import app.download.button.DownloadHelper;
import app.net.AppConfig;
import app.net.AppEnvironment;
import app.net.WebUrls;

public class SettingsActivity  extends BaseActivity {

    @BindView(R.id.itemAccountSafe)
    public SettingItem itemAccountSafe;
    @BindView(R.id.itemClearCache)
    public SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    public SettingItem itemCheckUpdate;
    @BindView(R.id.itemClearDownloadDir)
    public SettingItem itemClearDownloadDir;
    @BindView(R.id.itemUserAgreement)
    public SettingItem itemUserAgreement;
    @BindView(R.id.itemPrivacy)
    public SettingItem itemPrivacy;
    @BindView(R.id.itemDisclaimer)
    public SettingItem itemDisclaimer;
    @BindView(R.id.itemLicense)
    public SettingItem itemLicense;
    @BindView(R.id.itemCustody)
    public SettingItem itemCustody;
    @BindView(R.id.btnLogout)
    public View btnLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("设置");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An appMode of 2 or any nonzero subPackageType hides the download directory row. For
        // example, appMode 1 with subPackageType 0 leaves it VISIBLE.
        boolean isAuditVersion = AppPrefs.INSTANCE.getAppMode() == 2;
        boolean isOverseasSubPackage = ConfigManager.INSTANCE.subPackageType != 0;
        boolean noShowDl = isAuditVersion || isOverseasSubPackage;
        int flagNoShow = noShowDl ? View.GONE : View.VISIBLE;

        // The three legal rows read the same config flag, so they are always shown or hidden
        // together.
        itemDisclaimer.setVisibility(ConfigManager.INSTANCE.showLegalItems ? View.VISIBLE : View.GONE);
        itemLicense.setVisibility(ConfigManager.INSTANCE.showLegalItems ? View.VISIBLE : View.GONE);
        itemCustody.setVisibility(ConfigManager.INSTANCE.showLegalItems ? View.VISIBLE : View.GONE);

        itemClearDownloadDir.setVisibility(flagNoShow);

        // Sizes are read once here; afterwards only the clear dialogs in onClick refresh them.
        itemClearDownloadDir.getTvRight().setText(StorageDirs.getDownloadDirSize(self));
        itemClearCache.getTvRight().setText(StorageDirs.getCacheSize(self));
        itemCheckUpdate.getTvRight().setText("当前版本：" + ImmersiveUtils.getVersionName(self));

        itemClearCache.setRightText(StorageDirs.getCacheSize(self));

        // Visibility is set once from the login state at creation, so it does not change while the
        // screen stays open.
        btnLogout.setVisibility(UserManager.INSTANCE.isLoggedIn() ? View.VISIBLE : View.GONE);

        // Runs after the visibility and texts above are set, so anything initItems changes on
        // these rows takes effect over them.
        AppConfig.initItems(self, itemDisclaimer, itemLicense, itemCustody, itemUserAgreement, itemPrivacy);
    }

    @OnClick({R.id.itemAccountSafe, R.id.itemAboutUs, R.id.itemAppSetting, R.id.itemClearDownloadDir, R.id.itemClearCache
    , R.id.itemCheckUpdate, R.id.itemUserAgreement, R.id.itemPrivacy, R.id.itemDisclaimer, R.id.itemLicense, R.id.itemCustody
    , R.id.btnLogout, R.id.itemAppManager})
    public void onClick(View view) {
        // Does nothing when ViewUtils.isFastClick reports a repeated click. This check comes on
        // top of the debouncing listener the binder installs.
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.itemAccountSafe:
                {
                    // isLoggedIn is read once, so both checks agree. A logged-out user gets the
                    // login screen for a result and AccountSafeActivity is not opened; a logged-in
                    // user goes straight to AccountSafeActivity.
                    boolean isLoggedIn = UserManager.INSTANCE.isLoggedIn();
                    if (!isLoggedIn)
                        LoginActivity.startForResult(self);

                    if (!isLoggedIn)
                        return;

                    IntentUtils.startActivity(self, AccountSafeActivity.class);
                }
                break;
            case R.id.itemAppManager:
                AppManagerActivity.start(self, 1);
                break;
            case R.id.itemAppSetting:
                IntentUtils.startActivity(self, AppSettingsActivity.class);
                break;
            case R.id.itemClearDownloadDir:
                // Nothing is cleared unless the user confirms. Download tasks are removed through
                // DownloadHelper before the directory is emptied, then the row text is refreshed
                // from the new directory size.
                ViewUtils.showConfirmDialog(self, "确定清空下载目录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.showLoading(self, "请稍等……");
                        DownloadHelper.instance.removeAll();
                        StorageDirs.clearDownloadDir(self);
                        itemClearDownloadDir.getTvRight().setText(StorageDirs.getDownloadDirSize(self));
                        ViewUtils.dismissLoading();
                    }
                });
                break;
            case R.id.itemClearCache:
                // Same confirm-then-clear pattern as the download row, with the cache size re-read
                // afterwards so the row shows it.
                ViewUtils.showConfirmDialog(self, "确定清除缓存？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtils.showLoading(self, "请稍等……");
                        StorageDirs.clearCache(self);
                        itemClearCache.getTvRight().setText(StorageDirs.getCacheSize(self));
                        ViewUtils.dismissLoading();
                    }
                });
                break;
            case R.id.itemCheckUpdate:
                // A new LoginHelper is created for each click, so no update-check state is kept in
                // this activity.
                new LoginHelper(self).checkUpdate();
                break;
            case R.id.itemUserAgreement:
                {
                    String link = WebUrls.getAgreementUrl();
                    WebViewActivity.start(self, link);
                }
                break;
            case R.id.itemPrivacy:
                {
                    String link = WebUrls.getPrivacyUrl();
                    WebViewActivity.start(self, link);
                }
                break;
            case R.id.itemAboutUs:
                IntentUtils.startActivity(self, AboutUsActivity.class);
                break;
            case R.id.itemDisclaimer:{
                    // The legal pages are built by plain string concatenation, so baseUrl must
                    // already end with a path separator. For example, a baseUrl ending in "/"
                    // yields ".../api/html/disclaimer".
                    String link = AppEnvironment.INSTANCE.baseUrl+"api/html/disclaimer";
                    WebViewActivity.start(self, link);
                }
                break;
            case R.id.itemLicense:{
                    String link = AppEnvironment.INSTANCE.baseUrl+"api/html/license";
                    WebViewActivity.start(self, link);
                }
                break;
            case R.id.itemCustody:{
                    String link = AppEnvironment.INSTANCE.baseUrl+"api/html/custody";
                    WebViewActivity.start(self, link);
                }
                break;
            case R.id.btnLogout:
                ViewUtils.showConfirmDialog(self, "退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The logout event is logged before logout starts, so it is recorded even
                        // if logout never completes.
                        Analytics.INSTANCE.onEvent(self, "logout");
                        UserManager.INSTANCE.logout(self, new UserManager.DialogListener() {
                            @Override
                            public void onComplete() {
                                // Only after logout completes, the two float-image events are
                                // posted on the EventBus and the screen is finished.
                                EventBus.accept("float_image_certification_hide");
                                EventBus.accept("float_image_first_coupon_show");
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }
}
