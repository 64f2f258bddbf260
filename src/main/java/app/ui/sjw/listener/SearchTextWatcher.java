/*
 * Reacts to edits of the search field after they are applied. The trimmed text is turned into a
 * keyword by ViewUtils.toKeyword. An empty keyword hides the quick-search panel; any other keyword
 * goes to SearchSjwActivity.quickSearch.
 */
package app.ui.sjw.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;

import common.view.ViewUtils;

/**
 * 用户自己输入（不是代码填入）时请求快速搜索提示；清空时收起提示
 */
public class SearchTextWatcher implements TextWatcher {

    public final SearchSjwActivity activity;

    public SearchTextWatcher(SearchSjwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While updatingText is true the change is skipped, so text written with that flag raised
        // starts no suggestion request.
        if (activity.updatingText) {
            return;
        }
        String keyword = ViewUtils.toKeyword(activity.getTrimmedText(activity.etSearch));
        // An empty keyword, for example after everything is deleted, hides the panel instead of
        // sending a query.
        if (TextUtils.isEmpty(keyword)) {
            activity.layoutQuickSearch.setVisibility(View.GONE);
            return;
        }
        SearchSjwActivity.quickSearch(activity, keyword);
    }
}
