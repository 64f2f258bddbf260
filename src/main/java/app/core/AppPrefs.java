/*
 * Read-only view of the default SharedPreferences: every getter reads one key with a fixed
 * default, so a key that was never written yields that default.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences. App calls init once at start;
 * the settings screens write the keys read here, ConfigManager writes the server urls.
 */
public class AppPrefs {

    public static final AppPrefs INSTANCE = new AppPrefs();

    public SharedPreferences preferences;

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any getter, since the getters otherwise read a null preferences; returns
     * itself for chaining.
     */
    public AppPrefs init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return this;
    }

    // Written by AppHelper.collectDeviceIds.
    public String getUuid() {
        return preferences.getString("uuid", "");
    }

    // The chosen server: 0 release, 1 test, 2 clone (AppEnvironment.setServer).
    public int getEnv() {
        return preferences.getInt("env", 0);
    }

    // The server's "flavor"; 2 marks the audit build.
    public int getAppMode() {
        return preferences.getInt("flavor", 0);
    }

    /**
     * Update check, auto install, video autoplay and apk deletion default to on; Wi-Fi-only,
     * keep-screen-on and the RxGallery picker default to off.
     */
    public boolean isUpdateCheckEnabled() {
        return preferences.getBoolean("check_game_update", true);
    }

    public boolean isWifiOnly() {
        return preferences.getBoolean("only_wifi_download", false);
    }

    public boolean isKeepScreenOn() {
        return preferences.getBoolean("h5_keep_screen_on", false);
    }

    public boolean isAutoInstallEnabled() {
        return preferences.getBoolean("auto_install", true);
    }

    public boolean isAutoPlayVideo() {
        return preferences.getBoolean("auto_play_video", true);
    }

    public boolean isDeletePackageAfterInstall() {
        return preferences.getBoolean("auto_del_apk", true);
    }

    public boolean isRxGalleryEnabled() {
        return preferences.getBoolean("use_rx_gallery", false);
    }

    // The svip page (config "svip_url").
    public String getSvipUrl() {
        // Stored under the key vip_charge_url; like the other urls, it reads "" until written.
        return preferences.getString("vip_charge_url", "");
    }

    // The gold centre page (config "gold_url").
    public String getGoldCenterUrl() {
        return preferences.getString("gold_url", "");
    }

    // The platform-coin page (config "ptb_url").
    public String getPlatformCoinUrl() {
        return preferences.getString("ptb_url", "");
    }
}
