/*
 * Reacts to an emitted event by opening the in-app web view on the trade explanation URL, started
 * from the host activity that the trade screen exposes.
 */
package app.ixnelor.trade.callback;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.ixnelor.trade.GameTradeMainActivity;

import app.net.WebUrls;

import io.reactivex.functions.Consumer;

public class HelpPageConsumer implements Consumer<Object> {
    public final GameTradeMainActivity activity;

    public HelpPageConsumer(GameTradeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(GameTradeMainActivity.getHostActivity(activity), WebUrls.getTradeExplainUrl());
    }
}
