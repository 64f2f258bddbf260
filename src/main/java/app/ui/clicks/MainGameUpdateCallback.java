/*
 * Handles the game update list reply. When updates exist and update checking is enabled, it shows
 * GameCheckUpdateDialog with the count and hands this callback to GameUpdateChoiceListener, which
 * reuses its activity to open the app manager.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.widget.dialog.GameCheckUpdateDialog;

import app.core.AppPrefs;
import app.net.HttpCallback;

import java.util.List;
import java.util.Locale;

public class MainGameUpdateCallback extends HttpCallback {

    public final MainActivity activity;

    public MainGameUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(Object bean) {
        JBeanGameList jBeanGameList = (JBeanGameList) bean;
        List<BeanGame> list = jBeanGameList.getData().getList();
        // A null or empty list ends here, so the dialog appears only when at least one game has an
        // update.
        if (list == null || list.isEmpty()) return;

        if (AppPrefs.INSTANCE.isUpdateCheckEnabled()) {
            // For example, three games give the message with 3 in place of %d; Locale.CHINA sets
            // how the number is formatted.
            String message = String.format(Locale.CHINA, "有%d款游戏更新，是否立即更新？", list.size());
            new GameCheckUpdateDialog(MainActivity.getAccountHost(activity), message)
                    .setUserChooseGameUpdate(new GameUpdateChoiceListener(this))
                    .show();
        }
    }
}
