/*
 * Posts the key jump_make_gold on the rx EventBus for whatever listens for it; nothing is launched
 * directly here.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;

import io.reactivex.functions.Consumer;
import lib.core.base.event.rx.bus.EventBus;

public class MySelfMakeGoldEventClick implements Consumer<Object> {
    public MySelfMakeGoldEventClick(MainMySelfFragment fragment) {
    }
    @Override
    public void accept(Object o) {
        EventBus.accept("jump_make_gold");
    }

}
