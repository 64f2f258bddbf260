/*
 * Routes a click on the detail page's back control to activity.onBackPressed, so it acts exactly
 * like the system back key.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class BackPressClickListener implements Consumer<Object> {

    public final GameDetailActivity activity;

    public BackPressClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackPressed();
    }
}
