/*
 * Saves the switch state under the "auto_rotate_bitmap" preference key each time the box changes.
 * The activity passed in is not kept.
 */
package app.account.ui;

import android.widget.CompoundButton;

import app.core.AppPrefs;
import com.a3733.gamebox.ui.etc.AppSettingsActivity;
import common.util.StringUtils;

public class AutoRotateBitmapCheckListener implements CompoundButton.OnCheckedChangeListener {

    public AutoRotateBitmapCheckListener(AppSettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "auto_rotate_bitmap", isChecked);
    }

}
