/*
 * Lists past keywords on the game-picker page. A tap hands the keyword back to that page through
 * startSearchByHistory, which runs the search again.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.local.LBeanIxneLorGameSearch;
import com.a3733.gamebox.ui.ixnelor.IxneLorChooseGameActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 选择游戏页的搜索历史，点一条即用它重新搜索
 */
public class IxneLorGameSearchAdapter extends HMBaseAdapter<LBeanIxneLorGameSearch> {

    /**
     * Kept with its concrete type so that rows can call startSearchByHistory without a cast.
     */
    public IxneLorChooseGameActivity chooseGameActivity;

    public IxneLorGameSearchAdapter(IxneLorChooseGameActivity activity) {
        super(activity);
        chooseGameActivity = activity;
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_ixnelor_search_history));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public TextView tvKeyword;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKeyword = itemView.findViewById(R.id.tvKeyword);
        }

        @Override
        public void bind(int position) {
            final LBeanIxneLorGameSearch item = getItem(position);
            tvKeyword.setText(item.getSearchIxneLorGame());
            // throttleFirst keeps only one tap per 500 ms, so a quick double tap starts just one
            // search. The keyword comes from the item captured at bind time.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    chooseGameActivity.startSearchByHistory(item.getSearchIxneLorGame());
                }
            });
        }
    }
}
