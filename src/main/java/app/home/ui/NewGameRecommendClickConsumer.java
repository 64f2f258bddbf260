/*
 * Click handler that opens GameDetailActivity for one game and its image view.
 */
package app.home.ui;

import android.widget.ImageView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.NewGameRecommendLayout;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.reactivex.functions.Consumer;

public class NewGameRecommendClickConsumer implements Consumer<Object> {
    public final NewGameRecommendLayout layout;
    public final BeanGame game;
    public final ImageView image;

    public NewGameRecommendClickConsumer(NewGameRecommendLayout layout, BeanGame game, ImageView image) {
        this.layout = layout;
        this.game = game;
        this.image = image;
    }

    @Override
    public void accept(Object o) {
        // The activity is looked up from the layout's context through JCUtils.getAppCompActivity
        // at click time, not stored, so it follows the layout's current context.
        GameDetailActivity.start(JCUtils.getAppCompActivity(layout.getContext()), game, image);
    }
}
