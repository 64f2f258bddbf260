/*
 * Opens AppManagerActivity, with activity.self as the starting context, whenever the subscribed
 * event fires; the emitted value is ignored.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class ManagerOpenConsumer implements Consumer<Object> {
    public final GameDetailServerActivity activity;

    public ManagerOpenConsumer(GameDetailServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(activity.self, AppManagerActivity.class);
    }
}
