/*
 * Handles the category navigation response that sets up the category screen before its list loads.
 * It marks the navigation as loaded, then takes the first entry of each filter list as the default
 * id. It builds both category panels from the same lists plus a fixed two-entry order list, and
 * only then loads the current page.
 */
package app.http.callback;

import android.view.View;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.ui.index.TabCategoryFragment;

import app.net.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class TabCategoryNavCallback extends HttpCallback<JBeanGameCateNav> {
    public final TabCategoryFragment fragment;

    public TabCategoryNavCallback(TabCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JBeanGameCateNav jBeanCardList) {
        // Once the fragment reports navigation loaded, a repeated response neither resets the ids
        // nor rebuilds the panels.
        if (TabCategoryFragment.isNavLoaded(fragment)) return;

        // The flag is set before the data check, so a response without data still counts as loaded
        // and reports a failure with code 0 and no message.
        fragment.navLoaded = true;
        fragment.stickyPanel.setVisibility(View.VISIBLE);
        JBeanGameCateNav.DataBean data = jBeanCardList.getData();
        if (data == null) {
            fragment.recyclerView.onNg(0, null);
            return;
        }
        List<BeanIdTitle> sizeList = data.getSizeCate();
        if (sizeList != null && !sizeList.isEmpty()) {
            // Each list's first entry becomes the default id; an empty or missing list leaves that
            // id as it was.
            fragment.sizeId = sizeList.get(0).getId();
            fragment.sizeFilter.setSizeList(sizeList);
        }
        List<BeanIdTitle> classList = data.getClassList();
        if (classList != null && !classList.isEmpty())
            fragment.classId = classList.get(0).getId();

        List<BeanIdTitle> gameCateList = data.getGameCate();
        if (gameCateList != null && !gameCateList.isEmpty())
            fragment.gameCateId = gameCateList.get(0).getId();

        List<BeanIdTitle> themeList = data.getThemeList();
        if (themeList != null && !themeList.isEmpty())
            fragment.themeId = themeList.get(0).getId();

        // The order entries are fixed locally with ids 1 and 3 rather than read from the response,
        // and the first one becomes the default order.
        ArrayList<BeanIdTitle> orderList = new ArrayList<>();
        BeanIdTitle hot = new BeanIdTitle();
        hot.setId("1");
        hot.setTitle("热门");
        orderList.add(hot);
        BeanIdTitle newest = new BeanIdTitle();
        newest.setId("3");
        newest.setTitle("最新");
        orderList.add(newest);
        fragment.catePanel.init(classList, gameCateList, themeList, sizeList, orderList);
        fragment.stickyPanel.init(classList, gameCateList, themeList, sizeList, orderList);
        fragment.defaultOrderId = orderList.get(0).getId();
        // The list load starts only after the ids and panels are set, so the first request uses
        // these defaults.
        fragment.loadPage(fragment.pageIndex);
    }

    @Override
    public void onFailure(int code, String msg) {
        TabCategoryFragment.getStateView(fragment).onNg(code, msg);
    }
}
