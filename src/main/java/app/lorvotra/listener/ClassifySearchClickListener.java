/*
 * Opens the search screen from the category page on click, passing the fragment's search button to
 * the start call along with its activity.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;

import io.reactivex.functions.Consumer;

/**
 * 分类页搜索点击监听
 */
public class ClassifySearchClickListener implements Consumer<Object> {

    public final ClassifyFragment fragment;

    public ClassifySearchClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        SearchActivity.start(fragment.activity, fragment.btnSearch);
    }
}
