/*
 * Builds the settings screen from the shared AppPrefs instance. onCreate reads each current value
 * and passes it, with a check listener built around this activity, to initSwitch. initSwitch ticks
 * the row's right-hand switch, attaches the listener and makes the whole row a toggle. The
 * switches share no state beyond the preferences they are read from.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.mjb.spqsy.R;

import app.account.ui.AutoDelApkCheckListener;
import app.account.ui.AutoInstallCheckListener;
import app.account.ui.AutoPlayVideoCheckListener;
import app.account.ui.AutoRotateBitmapCheckListener;
import app.account.ui.CheckGameUpdateCheckListener;
import app.account.ui.H5KeepScreenOnCheckListener;
import app.account.ui.OnlyWifiCheckListener;
import app.core.AppPrefs;

/**
 * 应用设置：每个开关保存在同名的偏好里
 */
public class AppSettingsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_settings;
    }

    /**
     * Nothing has to be read before the layout is inflated, so this hook stays empty.
     */
    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("应用设置");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs prefs = AppPrefs.INSTANCE;
        // The stored value is set before the listener, so showing it writes nothing back.
        initSwitch(R.id.itemOnlyWifi, prefs.isWifiOnly(), new OnlyWifiCheckListener(this));
        initSwitch(R.id.itemAutoInstall, prefs.isAutoInstallEnabled(), new AutoInstallCheckListener(this));
        initSwitch(R.id.itemAutoDelApk, prefs.isDeletePackageAfterInstall(), new AutoDelApkCheckListener(this));
        initSwitch(R.id.itemCheckGameUpdate, prefs.isUpdateCheckEnabled(), new CheckGameUpdateCheckListener(this));
        initSwitch(R.id.itemAutoPlayVideo, prefs.isAutoPlayVideo(), new AutoPlayVideoCheckListener(this));
        initSwitch(R.id.itemH5KeepScreenOn, prefs.isKeepScreenOn(), new H5KeepScreenOnCheckListener(this));
        // Unlike the rows above, this one has no getter. It reads the "auto_rotate_bitmap" key
        // straight from prefs.preferences, with false used when the key is absent.
        initSwitch(R.id.itemAutoRotateBitmap, prefs.preferences.getBoolean("auto_rotate_bitmap", false),
                new AutoRotateBitmapCheckListener(this));
    }

    /**
     * id must name a SettingItem in this layout; otherwise findViewById gives null and the next
     * line throws. toggle() goes through setChecked on the same switch, so a row tap fires the
     * listener just as a tap on the switch does.
     */
    public void initSwitch(int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        final SettingItem item = findViewById(id);
        item.getSwitchRight().setChecked(checked);
        item.getSwitchRight().setOnCheckedChangeListener(listener);
        // A tap anywhere on the row flips its switch.
        item.setOnClickListener(v -> item.getSwitchRight().toggle());
    }

    /**
     * Static accessor for the inherited self field, so code holding only this activity can reach
     * it as a BasicActivity.
     */
    public static BasicActivity getActivityContext(AppSettingsActivity activity) {
        return activity.self;
    }
}
