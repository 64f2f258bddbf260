/*
 * Joins the game's QQ group from the more page, or shows a toast when the game has no group
 * number.
 */
package app.game.detail;

import android.text.TextUtils;

import com.a3733.gamebox.ui.game.GameDetailMoreActivity;

import lib.util.DeviceUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class MoreQqGroupListener implements Consumer<Object> {
    public final GameDetailMoreActivity activity;

    public MoreQqGroupListener(GameDetailMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // activity.game must be non-null here; an empty or null group string stops before
        // DeviceUtils is called.
        if (TextUtils.isEmpty(activity.game.getQqQun())) {
            ToastUtils.show(activity.self, "该游戏暂无QQ群");
            return;
        }
        DeviceUtils.joinQqGroup(activity.self, activity.game.getQqQun());
    }
}
