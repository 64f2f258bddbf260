/*
 * Click handler that opens a game's detail screen from the home adapter's activity. It uses the
 * two-argument start, so no cover view is passed, and accept ignores its argument.
 */
package app.home.click;

import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class HomeGameStartClick implements Consumer<Object> {
    public final MainHomeAdapter adapter;
    public final BeanGame game;

    public HomeGameStartClick(MainHomeAdapter adapter, BeanGame game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void accept(Object o) throws Exception {
        GameDetailActivity.start(adapter.activity, game);
    }
}
