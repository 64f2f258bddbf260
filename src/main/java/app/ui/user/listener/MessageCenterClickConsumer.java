package app.ui.user.listener;

import com.a3733.gamebox.ui.user.MessageCenterActivity;

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

/**
 * Calls AppConfig.openMessageNotify with the message centre itself. The event value is ignored.
 */
public class MessageCenterClickConsumer implements Consumer<Object> {
    public final MessageCenterActivity activity;

    public MessageCenterClickConsumer(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        AppConfig.openMessageNotify(activity.self);
    }
}
