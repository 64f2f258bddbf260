/*
 * Keeps both category panels, inline and sticky, in step with the size filter. Open and close
 * events set the same size label on each panel. Choosing a size checks it on both panels, stores
 * its id and refreshes the list.
 */
package app.http.callback;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.index.TabCategoryFragment;
import com.a3733.gamebox.widget.GameSizeFilterLayout;

public class SizeFilterCallback implements GameSizeFilterLayout.SizeFilterListener {

    public final TabCategoryFragment fragment;

    public SizeFilterCallback(TabCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpened() {
        BeanIdTitle selectedItem = fragment.sizeFilter.getSelectedItem();
        // With no selection, both panels show the all-sizes label instead of a title.
        if (selectedItem == null) {
            fragment.catePanel.setSizeText("全部大小");
            fragment.stickyPanel.setSizeText("全部大小");
        } else {
            String title = selectedItem.getTitle();
            fragment.catePanel.setSizeText(title);
            fragment.stickyPanel.setSizeText(title);
        }
    }

    @Override
    public void onClosed() {
        fragment.catePanel.setSizeText("关闭");
        fragment.stickyPanel.setSizeText("关闭");
    }

    @Override
    public void onSizeSelected(BeanIdTitle size) {
        // A null choice changes nothing, so the stored id and the list stay as they were.
        if (size == null) return;
        fragment.catePanel.checkSize(size);
        fragment.stickyPanel.checkSize(size);
        // The id is stored before the refresh so the reload uses the new size.
        fragment.sizeId = size.getId();
        fragment.onRefresh();
    }
}
