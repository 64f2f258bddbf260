/*
 * Click handler for a card in the card pager. accept ignores its argument and opens the game's
 * detail screen from the holder's outer activity with the cover view and three null extras, the
 * same six-argument start that PagerCardCoverClick uses.
 */
package app.pager.click;

import android.widget.ImageView;

import com.a3733.gamebox.adapter.pageradapter.PagerCardAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class PagerCardClick implements Consumer<Object> {
    public final PagerCardAdapter.CardHolder holder;
    public final BeanGame game;
    public final ImageView cover;

    public PagerCardClick(PagerCardAdapter.CardHolder holder, BeanGame game, ImageView cover) {
        this.holder = holder;
        this.game = game;
        this.cover = cover;
    }

    @Override
    public void accept(Object o) throws Exception {
        GameDetailActivity.start(holder.outer.activity, game, cover, null, null, null);
    }
}
