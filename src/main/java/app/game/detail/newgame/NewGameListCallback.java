/*
 * HTTP callback for the new-game fragment whose handling depends on categoryType. Type 1 pages
 * into newGameAdapter: on page 1, the today and yesterday lists are tagged with view types 1 and 2
 * and placed ahead of the main list, and then pageIndex advances. Type 2 hands the list to
 * topAdapter once and reports no further pages. Any other type leaves the response unused.
 */
package app.game.detail.newgame;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.JGameNewGame;
import com.a3733.gamebox.ui.game.newgame.GameNewGameFragment;

import java.util.ArrayList;
import java.util.List;

public class NewGameListCallback extends HttpCallback {
    public final GameNewGameFragment fragment;

    public NewGameListCallback(GameNewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int ec, String em) {
        // A failure is dropped once the fragment is no longer added.
        if (!fragment.isAdded()) return;

        fragment.recyclerView.onNg(ec, em);
    }

    @Override
    public void onSuccess(Object o) {
        JGameNewGame jGameNewGame = (JGameNewGame) o;
        JGameNewGame.DataBean data = jGameNewGame.getData();
        List<BeanGame> items = data.getList();
        List<BeanGame> categoryItems = new ArrayList<>();
        switch (fragment.categoryType) {
            case 1:
                if (fragment.newGameAdapter != null) {
                    fragment.newGameAdapter.setTime(jGameNewGame.getTime());
                }
                List<BeanGame> todayItems = data.getTodayList();
                List<BeanGame> yesterdayItems = data.getYesterdayList();
                // Only the first page carries the day sections. For example, 2 today, 3 yesterday
                // and 10 main items give 15 rows, with view types 1,1,2,2,2 and then the main
                // items untouched.
                if (fragment.pageIndex == 1) {
                    if (todayItems != null && !todayItems.isEmpty()) {
                        for (BeanGame item : todayItems) { item.setViewType(1); }
                        categoryItems.addAll(todayItems);
                    }
                    if (yesterdayItems != null && !yesterdayItems.isEmpty()) {
                        for (BeanGame item : yesterdayItems) { item.setViewType(2); }
                        categoryItems.addAll(yesterdayItems);
                    }
                }
                categoryItems.addAll(items);
                fragment.newGameAdapter.addItems(categoryItems, fragment.pageIndex == 1);
                // Whether more pages exist depends only on the main list's size, so a first page
                // that has sections but an empty main list reports no more.
                fragment.pageIndex++;
                fragment.recyclerView.onOk(items.size() > 0, jGameNewGame.getMsg());
                break;
            case 2:
                // The flag is true only on page 1. onOk(false) stops further loading, and
                // pageIndex is not advanced on this path.
                boolean hasMore = fragment.pageIndex == 1;
                fragment.topAdapter.addItems(items, hasMore);
                fragment.recyclerView.onOk(false, jGameNewGame.getMsg());
                break;
        }
    }
}
