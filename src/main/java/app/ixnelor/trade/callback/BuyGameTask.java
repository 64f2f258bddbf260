/*
 * Calls buyIxneLorWithGame with the activity's game field as it stands when the task runs, not
 * when the task was created.
 */
package app.ixnelor.trade.callback;

import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;

public class BuyGameTask implements Runnable {
    public final GameTradeMainActivity activity;

    public BuyGameTask(GameTradeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.buyIxneLorWithGame(activity.game);
    }
}
