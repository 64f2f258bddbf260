/*
 * Saves the switch state under the "check_game_update" preference key each time the box changes.
 * The activity passed in is not kept.
 */
package app.account.ui;

import android.widget.CompoundButton;

import app.core.AppPrefs;
import com.a3733.gamebox.ui.etc.AppSettingsActivity;
import common.util.StringUtils;

public class CheckGameUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {

    public CheckGameUpdateCheckListener(AppSettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "check_game_update", isChecked);
    }

}
