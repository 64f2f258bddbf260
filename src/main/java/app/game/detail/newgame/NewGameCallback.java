/*
 * HTTP callback that pages game lists into subscribeAdapter. Each success adds the page's items,
 * reports whether any arrived, and then advances pageIndex. Failures go to recyclerView.onNg.
 */
package app.game.detail.newgame;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.game.newgame.GameNewGameFragment;

import java.util.List;

public class NewGameCallback extends HttpCallback {
    public final GameNewGameFragment fragment;

    public NewGameCallback(GameNewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameList t = (JBeanGameList) o;
        List<BeanGame> items = t.getData().getList();
        // The flag is true only for the first page.
        fragment.subscribeAdapter.addItems(items, fragment.pageIndex == 1);
        fragment.recyclerView.onOk(items.size() > 0, t.getMsg());
        // pageIndex is advanced after use, so the first-page check above applies to the page just
        // received.
        fragment.pageIndex++;
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.recyclerView.onNg(code, msg);
    }
}
