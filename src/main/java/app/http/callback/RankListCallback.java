/*
 * Fills the ranking fragment with one page of games. On the first page (type 1) it also passes the
 * top-section mode, background image and colour to the adapter before adding items. Every success
 * increments the page index and reports whether the page had any games.
 */
package app.http.callback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.index.RankListFragment;

import app.net.HttpCallback;

import java.util.List;

public class RankListCallback extends HttpCallback<JBeanGameList> {
    public final RankListFragment fragment;
    public final int type;

    public RankListCallback(RankListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(JBeanGameList jBeanGameList) {
        JBeanGameList.DataBean data = jBeanGameList.getData();
        List<BeanGame> gameList = data.getList();
        if (type == 1) {
            fragment.adapter.setTopMode(data.isTopMode());
            fragment.adapter.setTopBgImg(data.getBgImg());
            fragment.adapter.setTopBgColor(data.getBgColor());
        }
        // The first-page flag reaches the adapter together with the items, and the top settings
        // are applied before this call.
        fragment.adapter.addItems(gameList, type == 1);
        fragment.pageIndex++;
        fragment.recyclerView.onOk(gameList.size() > 0, jBeanGameList.getMsg());
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.recyclerView.onNg(code, msg);
    }
}
