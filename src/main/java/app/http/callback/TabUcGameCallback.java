package app.http.callback;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.index.TabUcGameFragment;

import java.util.List;

/**
 * Loads one page of the UC game tab into the fragment's list.
 */
public class TabUcGameCallback extends HttpCallback {

    public final TabUcGameFragment fragment;
    public final int pageNo;

    public TabUcGameCallback(TabUcGameFragment fragment, int pageNo) {
        this.fragment = fragment;
        this.pageNo = pageNo;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        if (TabUcGameFragment.isErrorIgnored(fragment)) {
            return;
        }
        fragment.recyclerView.onNg(errCode, msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameList jBeanGameList = (JBeanGameList) o;
        if (TabUcGameFragment.isResultIgnored(fragment)) {
            return;
        }
        // A null or empty page from the primary source switches the fragment to its fallback source
        // and restarts from page 1; from the fallback source it ends the list. Page 1 also clears
        // what was shown.
        List<BeanGame> list = jBeanGameList.getData().getList();
        if (list == null || list.isEmpty()) {
            if (pageNo == 1) {
                fragment.gameAdapter.clear();
            }
            if (fragment.showFallback) {
                fragment.recyclerView.onOk(false, jBeanGameList.getMsg());
                return;
            }
            fragment.showFallback = true;
            fragment.pageIndex = 1;
            fragment.loadPage(1);
        } else {
            fragment.gameAdapter.addItems(list, pageNo == 1);
            // pageIndex advances only when a page had items.
            fragment.pageIndex++;
            fragment.recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
        }
    }
}
