/*
 * Handles the request for played H5 games. The first game of the reply becomes fragment.extraGame,
 * or null if there is none, and then the fragment loads its current page.
 */
package app.http.callback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.index.BtnBtGameListFragment;

import app.net.HttpCallback;

import java.util.List;

/**
 * H5 游戏列表刷新前先取“玩过的 H5 游戏”，最近玩过的一个放到列表第一页的最前面
 */
public class TypeCallback extends HttpCallback<JBeanGameList> {

    public final BtnBtGameListFragment fragment;

    public TypeCallback(BtnBtGameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JBeanGameList bean) {
        List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
        fragment.extraGame = list == null || list.isEmpty() ? null : list.get(0);
        fragment.loadData(fragment.pageIndex);
    }

    /**
     * A failure still loads the page, only without the extra game, so the list load always follows
     * this request.
     */
    @Override
    public void onFailure(int code, String msg) {
        fragment.extraGame = null;
        fragment.loadData(fragment.pageIndex);
    }

    /**
     * Errors are not toasted, since the main list load follows anyway.
     */
    @Override
    public boolean isShowToast() {
        return false;
    }
}
