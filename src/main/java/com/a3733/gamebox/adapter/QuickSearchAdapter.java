/*
 * Shows quick search suggestions built from a list of games. The first row is a full game entry,
 * and every later row is a plain keyword suggestion. getItemType picks the row kind from the
 * position alone, and onCreate builds the matching holder. Each holder's bind fills its views and
 * wires a click action through the owning SearchActivity. Both kinds inflate the same layout and
 * differ only in which of its views they show.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class QuickSearchAdapter extends HMBaseAdapter {
    public SearchActivity activity;

    public QuickSearchAdapter(SearchActivity context) {
        super(context);
        // Turns off the base adapter's footerEnabled flag. The activity is kept so rows can start
        // a search or open a game's detail page.
        this.footerEnabled = false;
        this.activity = context;
    }

    @Override // cn.melsavio.libraries.base.HMBaseAdapter
    public int getItemType(int position, Object _data) {
        BeanGame game = (BeanGame) _data;
        // Only position 0 becomes type 1, the full game row; every later position is type 0. For
        // example, a list of four games shows one full row and three keyword rows.
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    @Override // cn.melsavio.libraries.base.HMBaseAdapter
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        // Type 1 gets ViewHolder, and every other type gets SimpleViewHolder.
        if (1 == itemType) {
            return new ViewHolder(inflateItemView(parent, R.layout.item_quick_search_result));
        }
        return new SimpleViewHolder(inflateItemView(parent, R.layout.item_quick_search_result));
    }

    public class SimpleViewHolder extends HMBaseViewHolder {
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;
        @BindView(R.id.icSearch)
        public ImageView icSearch;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override // cn.melsavio.libraries.base.HMBaseViewHolder
        public void bind(int position) {
            final BeanGame game = (BeanGame) QuickSearchAdapter.this.getItem(position);
            // 0 is VISIBLE and 8 is GONE. Keyword rows show only the search icon and the title,
            // hiding the game icon and the download button.
            this.icSearch.setVisibility(0);
            this.ivIcon.setVisibility(8);
            this.downloadButton.setVisibility(8);
            this.tvTitle.setText(game.getTitle());
            // Clicks are throttled to one per 500 ms. A tap runs a search with the game's title as
            // the keyword instead of opening the game.
            RxView.clicks(this.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    QuickSearchAdapter.this.activity.searchKeyword(game.getTitle());
                }
            });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;
        @BindView(R.id.icSearch)
        public ImageView icSearch;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override // cn.melsavio.libraries.base.HMBaseViewHolder
        public void bind(int position) {
            final BeanGame game = (BeanGame) QuickSearchAdapter.this.getItem(position);
            this.tvTitle.setText(game.getTitle());
            // A tap opens the game's detail page, passing the icon view along with the game.
            RxView.clicks(this.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    QuickSearchAdapter quickSearchAdapter = QuickSearchAdapter.this;
                    GameDetailActivity.start(quickSearchAdapter.activity, game, ViewHolder.this.ivIcon);
                }
            });
            // Full rows load the game's picture into the icon and show it, hiding the search icon
            // and the download button. This is the reverse of the keyword row's visibility
            // settings.
            ImageLoader.load(QuickSearchAdapter.this.activity, game.getTitlepic(), this.ivIcon);
            this.ivIcon.setVisibility(0);
            this.downloadButton.setVisibility(8);
            this.icSearch.setVisibility(8);
        }
    }
}
