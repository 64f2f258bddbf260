/*
 * Click handler that opens GameDetailActivity for one game, passing its image view and three null
 * trailing arguments.
 */
package app.home.ui;

import android.widget.ImageView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.HomePageFootLayout;

import io.reactivex.functions.Consumer;

public class GameDetailClickConsumer implements Consumer<Object> {
    public final HomePageFootLayout layout;
    public final BeanGame game;
    public final ImageView image;

    public GameDetailClickConsumer(HomePageFootLayout layout, BeanGame game, ImageView image) {
        this.layout = layout;
        this.game = game;
        this.image = image;
    }

    @Override
    public void accept(Object o) {
        // layout.activity is read at each click, so this uses the layout's current value rather
        // than one captured at construction.
        GameDetailActivity.start(layout.activity, game, image, null, null, null);
    }
}
