/*
 * On each scroll of the category list, hides an open size filter and decides whether the floating
 * category panel shows. The sticky offset is recomputed every time as the negated sticky panel
 * height minus inset, and the item at the list's top edge is checked against it.
 */
package app.http.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.index.TabCategoryFragment;
import com.a3733.gamebox.widget.CategoryPanel;

public class CategoryScrollListener extends RecyclerView.OnScrollListener {

    public final TabCategoryFragment fragment;

    public CategoryScrollListener(TabCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (fragment.sizeFilter.getVisibility() == View.VISIBLE) {
            fragment.sizeFilter.setVisibility(View.GONE);
        }
        // For example, a 120 px panel with a 20 px inset gives an offset of -100, so the inline
        // view must sit more than 100 px above the top before the floating panel appears.
        fragment.stickyOffset = -(fragment.stickyPanel.getHeight() - fragment.panelInset);
        // Probes one pixel below the top edge at mid-width, so the item found is whichever sits at
        // the top of the list; with no item there, nothing changes.
        View itemView = rv.findChildViewUnder(rv.getWidth() / 2, 1);
        if (itemView != null) {
            String tag = (String) itemView.getTag();
            CategoryPanel panel = fragment.catePanel;
            // Keep the floating panel hidden while the inline category view is still below the sticky offset
            if ("cate_view".equals(tag)) {
                if (itemView.getTop() > fragment.stickyOffset) {
                    fragment.catePanel.setVisibility(View.GONE);
                    return;
                }
                panel = fragment.catePanel;
            }
            // Any other top item, or an inline view scrolled past the offset, shows the floating
            // panel in its simple form.
            panel.showSimple();
            fragment.catePanel.setVisibility(View.VISIBLE);
        }
    }
}
