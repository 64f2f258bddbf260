/*
 * Click handler that opens the game detail screen for a pager card's game from the holder's outer
 * activity. accept ignores its argument, so any click event type works.
 */
package app.card.click;

import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.adapter.viewholder.PagerCardHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class PagerCardCoverClick implements Consumer<Object> {
    public final PagerCardHolder.ItemHolder holder;
    public final BeanGame game;
    public final ImageView cover;
    public final TextView tagView;

    public PagerCardCoverClick(PagerCardHolder.ItemHolder holder, BeanGame game, ImageView cover, TextView tagView) {
        this.holder = holder;
        this.game = game;
        this.cover = cover;
        this.tagView = tagView;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The tag view is passed only while isShown() is true, which means it and every ancestor
        // are visible. A hidden tag is passed as null.
        GameDetailActivity.start(holder.outer.activity, game, cover, null,
                tagView.isShown() ? tagView : null, null);
    }
}
