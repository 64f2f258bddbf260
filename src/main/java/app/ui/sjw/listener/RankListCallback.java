/*
 * Handles the server's answer for one rank-list page. On success the page's games go to the
 * fragment's adapter, the fragment's page counter advances and the list view gets the result. On
 * failure the code and message go to the same view.
 */
package app.ui.sjw.listener;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.sjw.tabfragment.childfragment.RankListSjwFragment;

import app.net.HttpCallback;

import java.util.List;

/**
 * 排行榜一页的结果：第 1 页替换列表，之后追加
 */
public class RankListCallback extends HttpCallback<JBeanGameList> {
    public final RankListSjwFragment fragment;
    public final int page;

    public RankListCallback(RankListSjwFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(JBeanGameList jBeanGameList) {
        List<BeanGame> gameList = jBeanGameList.getData().getList();
        fragment.rankAdapter.addItems(gameList, page == 1);
        // The counter advances on every success, including a page that came back empty.
        fragment.pageIndex++;
        // A non-empty page tells the list more may follow; a null or empty list ends paging and
        // shows the server message if the list is still empty.
        RankListSjwFragment.getRecyclerView(fragment).onOk(gameList != null && gameList.size() > 0, jBeanGameList.getMsg());
    }

    @Override
    public void onFailure(int code, String msg) {
        RankListSjwFragment.getRecyclerView(fragment).onNg(code, msg);
    }
}
