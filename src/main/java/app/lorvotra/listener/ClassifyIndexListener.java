/*
 * Implements the category index adapter's item-click interface and holds the category fragment it
 * was built with.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.adapter.ClassifyIndexAdapter;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;

/**
 * 分类索引适配器监听
 */
public class ClassifyIndexListener implements ClassifyIndexAdapter.OnItemClickListener {

    public final ClassifyFragment fragment;

    public ClassifyIndexListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

}
