/*
 * Saves the Wi-Fi-only download switch under "only_wifi_download". When the switch is turned on
 * while Wi-Fi is not connected, it stops all downloads through the shared download helper.
 */
package app.account.ui;

import android.widget.CompoundButton;

import app.core.AppPrefs;
import app.download.button.DownloadHelper;
import com.a3733.gamebox.ui.etc.AppSettingsActivity;
import common.util.StringUtils;
import lib.common.base.util.PlaySettingsUtils;

public class OnlyWifiCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AppSettingsActivity activity;

    public OnlyWifiCheckListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "only_wifi_download", isChecked);
        // Turning the switch off only saves the value; nothing here restarts stopped downloads.
        if (isChecked) {
            if (!PlaySettingsUtils.isWifiConnected(AppSettingsActivity.getActivityContext(activity))) {
                DownloadHelper.instance.stopAll();
            }
        }
    }

}
