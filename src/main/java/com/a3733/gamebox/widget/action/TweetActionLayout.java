/*
 * Shows a horizontally scrolling strip of game thumbnails. Every constructor adds one horizontal
 * container, and initTweetGame fills it with one rounded image per game.
 */
package com.a3733.gamebox.widget.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a3733.gamebox.bean.BeanGame;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import java.util.List;

public class TweetActionLayout extends HorizontalScrollView {

    public LinearLayout container;

    public TweetActionLayout(Context context) {
        super(context);
        initContainer();
    }

    public TweetActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    public TweetActionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContainer();
    }

    /**
     * A HorizontalScrollView takes one direct child, so items go into this container and not into
     * the view itself.
     */
    public final void initContainer() {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(container, lp);
    }

    public final View inflateGameItem() {
        return View.inflate(getContext(), R.layout.item_tweet_game, null);
    }

    public void initTweetGame(List<BeanGame> games) {
        // A null or empty list returns before removeAllViews, so the previous thumbnails stay on
        // screen.
        if (games == null || games.isEmpty()) {
            return;
        }

        container.removeAllViews();
        for (BeanGame game : games) {
            // Null entries are skipped, so the strip can hold fewer items than the list.
            if (game == null) continue;

            View itemView = inflateGameItem();
            // The inflated root is cast straight to ImageView, so item_tweet_game must have an
            // ImageView at its root; the corner radius is 6.
            ImageLoader.loadRoundImage(getContext(), game.getTitlepic(), (ImageView) itemView, 6.0F, R.drawable.shape_place_holder);
            container.addView(itemView);
        }
    }

}
