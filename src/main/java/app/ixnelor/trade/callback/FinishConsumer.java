/*
 * Closes the trade main screen whenever an event is emitted, ignoring the emitted value; the
 * activity is held only so that finish can be called on it.
 */
package app.ixnelor.trade.callback;

import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;

import io.reactivex.functions.Consumer;

public class FinishConsumer implements Consumer<Object> {
    public final GameTradeMainActivity activity;

    public FinishConsumer(GameTradeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.finish();
    }
}
