package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

/**
 * Opens the app manager from the detail page, using activity.self as the start context.
 */
public class AppManagerClickListener implements Consumer<Object> {
    public final GameDetailActivity activity;

    public AppManagerClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.startActivity(activity.self, AppManagerActivity.class);
    }
}
