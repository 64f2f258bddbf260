/*
 * Click consumer for the server detail page's group button. If the game has no getQqQun value, it
 * shows a toast saying the game has no group yet. Otherwise it passes that value to
 * DeviceUtils.joinQqGroup.
 */
package app.game.detail;

import android.text.TextUtils;

import com.a3733.gamebox.ui.game.GameDetailServerActivity;

import lib.util.DeviceUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class ServerQqClickConsumer implements Consumer<Object> {
    public final GameDetailServerActivity activity;

    public ServerQqClickConsumer(GameDetailServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // TextUtils.isEmpty treats null and an empty string alike, so both show the toast.
        if (TextUtils.isEmpty(activity.game.getQqQun())) {
            ToastUtils.show(activity.self, "该游戏暂无QQ群");
        } else {
            DeviceUtils.joinQqGroup(activity.self, activity.game.getQqQun());
        }
    }
}
