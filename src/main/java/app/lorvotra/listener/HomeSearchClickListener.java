/*
 * Opens the search screen from the home page on click, passing the attached activity as the
 * context and the home search button as the second argument.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import io.reactivex.functions.Consumer;

/**
 * 首页搜索点击监听
 */
public class HomeSearchClickListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeSearchClickListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        SearchActivity.start(MainHomePageFragment.getAttachedActivity(fragment), fragment.btnSearch);
    }
}
