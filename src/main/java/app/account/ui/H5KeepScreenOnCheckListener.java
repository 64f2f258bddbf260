/*
 * Saves the switch state under the "h5_keep_screen_on" preference key each time the box changes.
 * The activity passed in is not kept.
 */
package app.account.ui;

import android.widget.CompoundButton;

import app.core.AppPrefs;
import com.a3733.gamebox.ui.etc.AppSettingsActivity;
import common.util.StringUtils;

public class H5KeepScreenOnCheckListener implements CompoundButton.OnCheckedChangeListener {

    public H5KeepScreenOnCheckListener(AppSettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "h5_keep_screen_on", isChecked);
    }

}
