/*
 * Consumer for a click stream on the category page that calls the fragment's menu loader; the
 * emitted value is not read.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;

import io.reactivex.functions.Consumer;

/**
 * 分类页点击监听
 */
public class ClassifyRefreshListener implements Consumer<Object> {

    public final ClassifyFragment fragment;

    public ClassifyRefreshListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Any click reloads the category menu.
        fragment.loadLorvoTra();
    }
}
