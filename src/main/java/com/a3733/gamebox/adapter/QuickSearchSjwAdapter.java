/*
 * Shows quick search suggestions from BeanGame items in item_quick_search_result rows. getItemType
 * marks position 0 as type 1, and onCreate turns that type into a holder whose gameRow flag stays
 * fixed for the holder's life. gameRow decides both which icon is shown and what a tap does. A tap
 * on the game row opens GameDetailActivity with the icon as the shared view; a tap on any other
 * row calls searchKeyword on the host SearchSjwActivity with the item's title.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 快速搜索提示：第一行显示成游戏（图标，点开详情），之后的行是关键字（点了按标题搜索）
 */
public class QuickSearchSjwAdapter extends HMBaseAdapter<BeanGame> {
    /**
     * Keeps the concrete SearchSjwActivity so clicks can call searchKeyword. Being named activity,
     * it hides the base adapter's field of the same name inside this class.
     */
    public SearchSjwActivity activity;

    public QuickSearchSjwAdapter(SearchSjwActivity activity) {
        super(activity);
        // Turns off the base adapter's footer row, so only the suggestions are listed.
        this.footerEnabled = false;
        this.activity = activity;
    }

    @Override
    public int getItemType(int position, BeanGame game) {
        // Example: items A, B and C get types 1, 0 and 0, so only A is drawn as a game. The type
        // depends on position alone, not on the item.
        return position == 0 ? 1 : 0;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        // gameRow is set at creation from the type. RecyclerView reuses holders only for the same
        // type, so a holder never switches between game and keyword.
        return new ViewHolder(inflateItemView(parent, R.layout.item_quick_search_result), itemType == 1);
    }

    public class ViewHolder extends HMBaseViewHolder {
        public final boolean gameRow;
        public DownloadButton downloadButton;
        public ImageView icSearch;
        public ImageView ivIcon;
        public TextView tvTitle;

        public ViewHolder(View itemView, boolean gameRow) {
            super(itemView);
            this.gameRow = gameRow;
            downloadButton = itemView.findViewById(R.id.downloadButton);
            icSearch = itemView.findViewById(R.id.icSearch);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);
            tvTitle.setText(game.getTitle());
            // The download button is hidden in both kinds of row.
            downloadButton.setVisibility(View.GONE);
            if (gameRow) {
                icSearch.setVisibility(View.GONE);
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, game.getTitlepic(), ivIcon);
            } else {
                icSearch.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.GONE);
            }
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (gameRow) {
                        // ivIcon is passed with the game, but it is visible only in the game row.
                        GameDetailActivity.start(activity, game, ivIcon);
                    } else {
                        // The title text becomes the new search keyword.
                        activity.searchKeyword(game.getTitle());
                    }
                }
            });
        }
    }
}
