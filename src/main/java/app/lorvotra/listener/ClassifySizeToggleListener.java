/*
 * Toggles the size filter panel on the category page on each click; when opening it, an open order
 * filter is closed first, as the order toggle does the other way round, so one click never leaves
 * both panels open.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;

import io.reactivex.functions.Consumer;

/**
 * 大小筛选按钮点击监听
 */
public class ClassifySizeToggleListener implements Consumer<Object> {

    public final ClassifyFragment fragment;

    public ClassifySizeToggleListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (fragment.sizeFilter.isShown()) {
            fragment.sizeFilter.hide();
        } else {
            if (fragment.orderFilter.isShown()) {
                fragment.orderFilter.hide();
            }
            fragment.sizeFilter.show();
        }
    }
}
