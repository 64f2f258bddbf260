package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailMoreActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

/**
 * Opens the app manager from the more page, using activity.self as the start context.
 */
public class AppManagerMoreListener implements Consumer<Object> {
    public final GameDetailMoreActivity activity;

    public AppManagerMoreListener(GameDetailMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.startActivity(activity.self, AppManagerActivity.class);
    }
}
