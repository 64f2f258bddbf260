/*
 * Opens the game detail screen for one game when a click event arrives. The icon view and a true
 * flag are passed to GameDetailActivity.start; the coupon strip items use this consumer.
 */
package app.home.ui;

import android.widget.ImageView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public final class GameClickConsumer implements Consumer<Object> {
    public final BasicActivity activity;
    public final BeanGame game;
    public final ImageView icon;

    public GameClickConsumer(BasicActivity activity, BeanGame game, ImageView icon) {
        this.activity = activity;
        this.game = game;
        this.icon = icon;
    }

    @Override
    public void accept(Object o) {
        GameDetailActivity.start(activity, game, icon, true);
    }
}
