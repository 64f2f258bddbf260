/*
 * Click handler for a home grid game cover. All three references are captured at construction.
 * accept ignores its argument and opens the game's detail screen from the holder's outer activity,
 * passing the cover view and two null extras.
 */
package app.home.click;

import android.widget.ImageView;

import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class GridCoverClick implements Consumer<Object> {
    public final MainHomeAdapter.GridRecommendHolder holder;
    public final BeanGame game;
    public final ImageView cover;

    public GridCoverClick(MainHomeAdapter.GridRecommendHolder holder, BeanGame game, ImageView cover) {
        this.holder = holder;
        this.game = game;
        this.cover = cover;
    }

    @Override
    public void accept(Object o) throws Exception {
        GameDetailActivity.start(holder.outer.activity, game, cover, null, null);
    }
}
