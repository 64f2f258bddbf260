/*
 * Opens the game detail screen for a game shown in the search tag layout, launching from the
 * layout's activity with the icon view. Unlike GameClickConsumer, it calls the three-argument
 * start.
 */
package app.home.ui;

import android.widget.ImageView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.SearchTagLayout;

import io.reactivex.functions.Consumer;

public class GameIconClickConsumer implements Consumer<Object> {
    public final SearchTagLayout layout;
    public final BeanGame game;
    public final ImageView icon;

    public GameIconClickConsumer(SearchTagLayout layout, BeanGame game, ImageView icon) {
        this.layout = layout;
        this.game = game;
        this.icon = icon;
    }

    @Override
    public void accept(Object o) {
        GameDetailActivity.start(layout.activity, game, icon);
    }
}
