/*
 * Routes the my-trade entry by login state, checked anew for each event. A signed-out user is sent
 * to the login screen from the trade screen's current activity. A signed-in user gets the my-trade
 * screen, started from its basic activity.
 */
package app.ixnelor.trade.callback;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.ixnelor.MyTradeActivity;
import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;

import app.core.UserManager;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class MyTradeConsumer implements Consumer<Object> {
    public final GameTradeMainActivity activity;

    public MyTradeConsumer(GameTradeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.start(GameTradeMainActivity.getCurrentActivity(activity));
        } else {
            IntentUtils.startActivity(GameTradeMainActivity.getBasicActivity(activity), MyTradeActivity.class);
        }
    }
}
