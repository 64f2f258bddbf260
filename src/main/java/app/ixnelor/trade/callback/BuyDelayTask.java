/*
 * Deferred step posted by BuyResultConsumer. When run, it calls buyIxneLorWithGame on the
 * consumer's activity with the game from the stored event, which the consumer has already checked
 * is non-null.
 */
package app.ixnelor.trade.callback;

import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;

public class BuyDelayTask implements Runnable {
    public final BuyResultConsumer consumer;
    public final GameTradeMainActivity.BuyGameEvent result;

    public BuyDelayTask(BuyResultConsumer consumer, GameTradeMainActivity.BuyGameEvent result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        consumer.activity.buyIxneLorWithGame(result.game);
    }
}
