/*
 * Callback for one quick-search request of SearchSjwActivity; the activity's quickSearching flag
 * is cleared on both outcomes. A reply is dropped when a full search was already submitted or the
 * box is empty. Otherwise its list fills quickSearchAdapter, and a newer keyword triggers one more
 * request.
 */
package app.ui.sjw.listener;

import android.text.TextUtils;
import android.view.View;

import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;

import common.view.ViewUtils;

import app.net.HttpCallback;

/**
 * 快速搜索提示：keyword 是这次请求查询的文字；返回时输入已变就按新文字再查一次
 */
public class QuickSearchCallback extends HttpCallback<JBeanGameList> {

    public final SearchSjwActivity activity;
    public final String keyword;

    public QuickSearchCallback(SearchSjwActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JBeanGameList jBean) {
        activity.quickSearching = false;
        // 已经正式搜索过，或输入已清空：提示作废
        if (activity.submitted || TextUtils.isEmpty(activity.getTrimmedText(activity.etSearch))) {
            activity.layoutQuickSearch.setVisibility(View.GONE);
            return;
        }
        activity.layoutQuickSearch.setVisibility(View.VISIBLE);
        activity.quickSearchAdapter.setItems(jBean.getData().getList());
        String currentKW = ViewUtils.toKeyword(activity.getTrimmedText(activity.etSearch));
        // For example, a request sent for "ab" while the user typed on to "abc" shows the "ab"
        // hints, then asks again with "abc". When the text is unchanged, no further request is
        // sent.
        if (!TextUtils.isEmpty(currentKW) && !keyword.equals(currentKW)) {
            SearchSjwActivity.quickSearch(activity, currentKW);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.quickSearching = false;
        if (activity.layoutQuickSearch != null) {
            // On failure the panel is hidden rather than left showing earlier hints.
            activity.layoutQuickSearch.setVisibility(View.GONE);
        }
    }
}
