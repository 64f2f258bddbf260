package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.widget.GameOrderFilterLayout;

/**
 * 分类页排序筛选监听
 */
public class ClassifyOrderFilterListener implements GameOrderFilterLayout.OrderFilterListener {
    /**
     * Keeps the classify fragment for order-filter events.
     */
    public final ClassifyFragment fragment;

    public ClassifyOrderFilterListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

}
