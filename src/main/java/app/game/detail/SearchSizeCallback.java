/*
 * Fills the search size filter from the category reply. With at least one size entry, it
 * preselects the first id, shows the size button and hands the list to the filter.
 */
package app.game.detail;

import android.view.View;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.ui.game.SearchActivity;

import app.net.HttpCallback;

import java.util.List;

public class SearchSizeCallback extends HttpCallback {

    public final SearchActivity activity;

    public SearchSizeCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameCateSimple jBean = (JBeanGameCateSimple) o;

        List<BeanIdTitle> sizeCate = jBean.getData().getSizeCate();
        // A null or empty list returns early and leaves the button, the filter and sizeId as they
        // were.
        if (sizeCate == null || sizeCate.isEmpty()) {
            return;
        }

        activity.sizeId = sizeCate.get(0).getId();
        activity.btnSize.setVisibility(View.VISIBLE);
        activity.sizeFilter.setSizeList(sizeCate);
    }
}
