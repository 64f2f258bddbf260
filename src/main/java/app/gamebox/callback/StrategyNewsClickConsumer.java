/*
 * Rx click consumer for a HomeStrategyRightImageAdapter item. Each click opens WebViewActivity on
 * the news message's title URL, using the activity of the holder's adapter.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.HomeStrategyRightImageAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import io.reactivex.functions.Consumer;

public class StrategyNewsClickConsumer implements Consumer<Object> {

    private final BeanNewsMessage message;
    /**
     * Named adapter, this field holds the ItemHolder; adapter.adapter is the list adapter.
     */
    private final HomeStrategyRightImageAdapter.ItemHolder adapter;

    public StrategyNewsClickConsumer(HomeStrategyRightImageAdapter.ItemHolder adapter, BeanNewsMessage bean) {
        this.adapter = adapter;
        this.message = bean;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(adapter.adapter.activity, message.getTitleurl());
    }
}
