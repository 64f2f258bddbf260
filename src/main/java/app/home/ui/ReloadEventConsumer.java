/*
 * On each event, posts a new GameDetailActivity.GameEvent built with true onto the shared RxBus
 * relay, where any subscriber of that relay receives it.
 */
package app.home.ui;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.GameCommentsLayout;

import lib.common.base.event.RxBus;

import io.reactivex.functions.Consumer;

public class ReloadEventConsumer implements Consumer<Object> {
    public ReloadEventConsumer(GameCommentsLayout layout) {

    }

    @Override
    public void accept(Object o) {
        RxBus bus = RxBus.Holder.INSTANCE;
        bus.relay.accept(new GameDetailActivity.GameEvent(true));
    }
}
