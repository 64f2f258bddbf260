/*
 * Receives quick search suggestions for one keyword and decides whether to show them, then sends a
 * new request if the input has moved on.
 */
package app.game.detail;

import android.text.TextUtils;
import android.view.View;

import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.game.SearchActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;

public class SearchQuickCallback extends HttpCallback {

    public final SearchActivity activity;
    public final String keyword;

    public SearchQuickCallback(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // loading is reset on failure just as on success, and the panel is null-checked before
        // hiding.
        activity.loading = false;

        if (activity.layoutQuickSearch != null) {
            activity.layoutQuickSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameList jBean = (JBeanGameList) o;
        activity.loading = false;
        // Results are dropped once a full search has run or the box is empty, so a late reply
        // cannot reopen the panel.
        if (activity.searched || TextUtils.isEmpty(activity.getTrimmedText(activity.etSearch))) {
            activity.layoutQuickSearch.setVisibility(View.GONE);
            return;
        }

        activity.layoutQuickSearch.setVisibility(View.VISIBLE);
        activity.quickSearchAdapter.setItems(jBean.getData().getList());
        // The comparison uses ViewUtils.toKeyword of the current text. For example, if toKeyword
        // leaves text as typed, a reply for "ab" while the box holds "abc" shows the "ab" list and
        // sends a request for "abc".
        final String currentKW = ViewUtils.toKeyword(activity.getTrimmedText(activity.etSearch));
        // the input changed while this request was running: search again
        if (!TextUtils.isEmpty(currentKW) && !keyword.equals(currentKW)) {
            SearchActivity.requestQuickSearch(activity, currentKW);
        }
    }
}
