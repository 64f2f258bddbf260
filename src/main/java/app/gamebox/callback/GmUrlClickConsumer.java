/*
 * Rx click consumer for a GameNewGameAdapter row's GM button. Each emitted click opens
 * GMWebViewActivity on the game's GM URL and then logs the into_gm_form_list analytics event, both
 * through the row adapter's activity.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.GameNewGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;

import app.core.Analytics;
import io.reactivex.functions.Consumer;

public class GmUrlClickConsumer implements Consumer<Object> {

    private final GameNewGameAdapter.ViewHolder holder;
    private final BeanGame game;

    public GmUrlClickConsumer(GameNewGameAdapter.ViewHolder holder, BeanGame bean) {
        this.holder = holder;
        this.game = bean;
    }

    @Override
    public void accept(Object o) {
        GMWebViewActivity.start3733(holder.adapter.activity, game.getGmUrl());
        Analytics.INSTANCE.onEvent(holder.adapter.activity, "into_gm_form_list");
    }
}
