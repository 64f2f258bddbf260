/*
 * Receives buy-game events and ignores those without a game. Otherwise it defers the purchase call
 * by 50 ms through a BuyDelayTask on a new Handler. That Handler is bound to the calling thread's
 * looper, so the thread must have one.
 */
package app.ixnelor.trade.callback;

import android.os.Handler;

import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;

import io.reactivex.functions.Consumer;

public class BuyResultConsumer implements Consumer {
    public final GameTradeMainActivity activity;

    public BuyResultConsumer(GameTradeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        GameTradeMainActivity.BuyGameEvent result = (GameTradeMainActivity.BuyGameEvent) o;
        if (result.game != null) {
            new Handler().postDelayed(new BuyDelayTask(this, result), 50L);
        }
    }
}
