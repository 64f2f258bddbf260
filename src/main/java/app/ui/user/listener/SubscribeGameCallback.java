/*
 * Receives one page of subscribed games for SubscribeGameListFragment. On success it passes the
 * games to the adapter, advances the page index and reports to the recycler view. On failure it
 * reports the error code and message there.
 */
package app.ui.user.listener;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.user.SubscribeGameListFragment;

import app.net.HttpCallback;

import java.util.List;

public class SubscribeGameCallback extends HttpCallback {

    public final SubscribeGameListFragment fragment;
    public final int pageNo;

    public SubscribeGameCallback(SubscribeGameListFragment fragment, int pageNo) {
        this.fragment = fragment;
        this.pageNo = pageNo;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        fragment.recyclerView.onNg(errCode, msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameList jBeanGameList = (JBeanGameList) o;
        List<BeanGame> gameList = jBeanGameList.getData().getList();
        // The second argument is true only when pageNo is 1.
        fragment.gameAdapter.addItems(gameList, pageNo == 1);
        // Advances on every success, empty pages included; onOk then gets false.
        fragment.pageIndex++;
        fragment.recyclerView.onOk(gameList.size() > 0, jBeanGameList.getMsg());
    }
}
