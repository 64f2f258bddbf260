/*
 * Shows the search-suggestion section and adds the returned games to its adapter. A type of 1 is
 * passed to addItems as true and any other type as false; a failure changes nothing.
 */
package app.home.ui;

import android.view.View;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.widget.SearchTagLayout;

import java.util.List;

public class SearchLikeCallback extends HttpCallback {
    public final SearchTagLayout layout;
    public final int type;

    public SearchLikeCallback(SearchTagLayout layout, int type) {
        this.layout = layout;
        this.type = type;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanGameList jGames = (JBeanGameList) data;
        layout.layoutSearchLike.setVisibility(View.VISIBLE);
        List<BeanGame> games = jGames.getData().getList();
        layout.likeAdapter.addItems(games, type == 1);
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
