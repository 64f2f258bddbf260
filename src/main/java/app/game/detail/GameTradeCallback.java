/*
 * Turns a trade reply into a GameEvent flagged true with the reply's count and relays it on RxBus;
 * failures and replies without data send nothing.
 */
package app.game.detail;

import com.a3733.gamebox.bean.JBeanIxneLorTrade;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailFragment;

import app.net.HttpCallback;

import lib.common.base.event.RxBus;

public class GameTradeCallback extends HttpCallback {

    public GameTradeCallback(GameDetailFragment fragment) {
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

    @Override
    public void onSuccess(Object o) {
        // getData may be null, which is why the event is guarded.
        JBeanIxneLorTrade.DataBean data = ((JBeanIxneLorTrade) o).getData();
        if (data != null) {
            RxBus bus = RxBus.Holder.INSTANCE;
            GameDetailActivity.GameEvent event = new GameDetailActivity.GameEvent(true, data.getCount());
            bus.relay.accept(event);
        }
    }
}
