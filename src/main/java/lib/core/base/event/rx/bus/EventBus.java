/*
 * A single static call that hands the event straight to RxBus's shared relay; nothing is queued or
 * filtered here.
 */
package lib.core.base.event.rx.bus;

import lib.common.base.event.RxBus;

/**
 * Posts onto the app's one event bus (RxBus), so subscribers of RxBus receive these events too.
 */
public class EventBus {

    public static void accept(Object event) {
        RxBus.Holder.INSTANCE.relay.accept(event);
    }
}
