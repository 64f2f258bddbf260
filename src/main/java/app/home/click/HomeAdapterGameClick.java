/*
 * Click handler that opens a game's detail screen with the captured cover view. Unlike the grid
 * handlers, it reads the activity from the adapter itself rather than from a holder and uses the
 * three-argument start.
 */
package app.home.click;

import android.widget.ImageView;

import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class HomeAdapterGameClick implements Consumer<Object> {
    public final MainHomeAdapter adapter;
    public final BeanGame game;
    public final ImageView cover;

    public HomeAdapterGameClick(MainHomeAdapter adapter, BeanGame game, ImageView cover) {
        this.adapter = adapter;
        this.game = game;
        this.cover = cover;
    }

    @Override
    public void accept(Object o) throws Exception {
        GameDetailActivity.start(adapter.activity, game, cover);
    }
}
