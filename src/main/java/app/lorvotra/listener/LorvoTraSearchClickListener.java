/*
 * Opens search from the game hall on click, using the fragment's host activity and passing its
 * search icon; the navigation callback subscribes it to the search icon's clicks with a throttle.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.lorvotra.MainLorvoTraFragment;

import io.reactivex.functions.Consumer;

/**
 * 游戏大厅搜索点击监听
 */
public class LorvoTraSearchClickListener implements Consumer<Object> {

    public final MainLorvoTraFragment fragment;

    public LorvoTraSearchClickListener(MainLorvoTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        SearchActivity.start(MainLorvoTraFragment.getHostActivity(fragment), fragment.ivSearch);
    }
}
