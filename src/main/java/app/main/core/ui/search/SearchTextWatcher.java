/*
 * Runs after each edit of the search box. It normalises the trimmed text with ViewUtils.toKeyword
 * and always updates the delete button. When the activity's suppressTextChange flag is off, it
 * clears searched, then either hides the quick-search panel or passes the keyword to
 * SearchActivity.requestQuickSearch.
 */
package app.main.core.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.a3733.gamebox.ui.game.SearchActivity;

import common.view.ViewUtils;

/**
 * 输入变化：有字时显示删除按钮；用户自己输入（不是代码填入）时请求快速搜索提示
 */
public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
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
        String keyword = ViewUtils.toKeyword(activity.getTrimmedText(activity.etSearch));
        activity.btnDeleteSearch.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        // The delete button is set before this check, so text filled in by code while the flag is
        // on still gets the right button.
        if (activity.suppressTextChange) {
            return;
        }
        // 用户改了关键字：重新请求提示
        activity.searched = false;
        if (TextUtils.isEmpty(keyword)) {
            activity.layoutQuickSearch.setVisibility(View.GONE);
            return;
        }
        SearchActivity.requestQuickSearch(activity, keyword);
    }
}
