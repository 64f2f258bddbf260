/*
 * Routes the collection screen's back event to onBackPressed, so it follows the same path as the
 * system back key. The event value is ignored.
 */
package app.collect.ui;

import com.a3733.gamebox.ui.collect.GameCollectMainActivity;

import io.reactivex.functions.Consumer;

public class CollectBackConsumer implements Consumer<Object> {

    private final GameCollectMainActivity activity;

    public CollectBackConsumer(GameCollectMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object __) throws Exception {
        activity.onBackPressed();
    }
}
