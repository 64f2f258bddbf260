/*
 * Toggles the category page's order filter on each click; before showing it, an open size filter
 * is hidden, so this click never leaves both panels open.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;

import io.reactivex.functions.Consumer;

/**
 * 排序筛选按钮点击监听
 */
public class ClassifyOrderToggleListener implements Consumer<Object> {

    public final ClassifyFragment fragment;

    public ClassifyOrderToggleListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (fragment.orderFilter.isShown()) {
            fragment.orderFilter.hide();
        } else {
            if (fragment.sizeFilter.isShown()) {
                fragment.sizeFilter.hide();
            }
            fragment.orderFilter.show();
        }
    }
}
