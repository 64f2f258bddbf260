/*
 * Feeds a tag group with search history entries followed by one footer tag. The position field is
 * the number of history tags to show. Indices below it show a history key with its own click and
 * delete handlers, and the index equal to it returns the layout's footer view.
 */
package app.home.ui;

import android.view.View;
import android.widget.TextView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.widget.SearchTagLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchHistoryAdapter extends TagGroup.TagAdapter {
    public final SearchTagLayout layout;
    public final int position;
    public final List list;

    public SearchHistoryAdapter(SearchTagLayout layout, int position, List list) {
        this.layout = layout;
        this.position = position;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Adds one slot for the footer. For example, position 3 gives four tags: history 0 to 2
        // and the footer at 3, so list needs at least position entries.
        return position + 1;
    }

    @Override
    public View getView(String name, int position) {
        if (position == this.position) {
            return SearchTagLayout.createFooterView(layout);
        }

        TagGroup.OnTagClickListener tagCallback = layout.onTagClickListener;

        LBeanSearchHistory history = (LBeanSearchHistory) list.get(position);
        View view = View.inflate(layout.getContext(), R.layout.item_search_history_new, null);
        TextView tvHistory = view.findViewById(R.id.tvHistory);
        tvHistory.setText(history.getSearchKey());

        // Both handlers accept at most one click per 500 ms. Tapping the row runs the tag
        // callback, and tapping btnDel deletes the entry and reloads the history.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SearchHistoryClickConsumer(layout, tagCallback, view, history));

        View btnDel = view.findViewById(R.id.btnDel);
        RxView.clicks(btnDel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new SearchHistoryDeleteConsumer(layout, history));

        return view;
    }
}
