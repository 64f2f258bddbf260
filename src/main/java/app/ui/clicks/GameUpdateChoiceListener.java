/*
 * Handles the buttons of the game update dialog built by MainGameUpdateCallback. The check-update
 * choice is saved to preferences, and choosing auto-install opens the app manager through that
 * callback's activity.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.GameCheckUpdateDialog;

import app.core.AppPrefs;
import common.util.StringUtils;

public class GameUpdateChoiceListener implements GameCheckUpdateDialog.UserChooseListener {

    public final MainGameUpdateCallback mainGameUpdateCallback;

    public GameUpdateChoiceListener(MainGameUpdateCallback mainGameUpdateCallback) {
        this.mainGameUpdateCallback = mainGameUpdateCallback;
    }

    @Override
    public void onUserChoice(boolean isCheckUpdate, boolean isAutoInstall) {
        StringUtils.putBoolean(AppPrefs.INSTANCE.preferences, "check_game_update", isCheckUpdate);
        // Auto-install only adds navigation; the preference is written first in either case.
        if (isAutoInstall) {
            AppManagerActivity.start(MainActivity.getServiceHost(mainGameUpdateCallback.activity), 2);
        }
    }
}
