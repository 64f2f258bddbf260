/*
 * Extends GameListAdapter with one more row type, VIEW_TYPE_WISH, drawn from
 * item_search_make_wish. addItems appends a placeholder BeanGame that carries that view type.
 * onCreate maps that type to WishViewHolder and sends every other type to GameListAdapter. The
 * placeholder holds no data, so its holder binds nothing.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.gamebox.callback.MakeWishClickConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索结果的游戏列表。view type 111 的占位行是“许愿”入口：结果多时插在列表中间，
 * 结果不足时（showWishFooter）接在第一页末尾
 */
public class SearchResultGameAdapter extends GameListAdapter {

    public static final int VIEW_TYPE_WISH = 111;

    /**
     * Read only in addItems, so a change affects later loads and not rows already added.
     */
    public boolean showWishFooter;

    public SearchResultGameAdapter(Activity activity) {
        super(activity);
    }

    public void setShowWishFooter(boolean showWishFooter) {
        this.showWishFooter = showWishFooter;
    }

    @Override
    public void addItems(List models, boolean cleanItem) {
        // Only a clean load gets the row, and appended pages do not, so the wish entry stays at
        // the end of the first page. Example: 3 results with the flag set give 4 rows with the
        // wish row last, and a null models list gives only the wish row.
        if (cleanItem && showWishFooter) {
            // Copies into a new list so the caller's list is not changed.
            List<BeanGame> list = new ArrayList<>();
            if (models != null) {
                list.addAll(models);
            }
            BeanGame wish = new BeanGame();
            wish.setViewType(VIEW_TYPE_WISH);
            list.add(wish);
            models = list;
        }
        super.addItems(models, cleanItem);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_WISH) {
            return new WishViewHolder(inflateItemView(parent, R.layout.item_search_make_wish));
        }
        return super.onCreate(parent, viewType);
    }

    public class WishViewHolder extends HMBaseViewHolder {

        public View btnMakeWish;

        public WishViewHolder(View itemView) {
            super(itemView);
            btnMakeWish = itemView.findViewById(R.id.btnMakeWish);
            // The click is wired once in the constructor because the row holds no per-item data.
            RxView.clicks(btnMakeWish).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new MakeWishClickConsumer(SearchResultGameAdapter.this));
        }

        @Override
        public void bind(int position) {
        }
    }
}
