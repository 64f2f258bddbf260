/*
 * Keeps a header floating over an HMRecyclerView. attachTo adds an item decoration that pads the
 * first item's top by headerHeight, and a scroll listener that shifts the header up by the list's
 * scroll offset. onLayout recomputes the height and setVisibility reacts to show or hide; both
 * then force the decorations to recompute. Until attachTo runs, those two only record state,
 * because they check recyclerView for null.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在列表上方（同一个 FrameLayout 中）的头部：列表第一项让出头部的高度，滚动时头部跟着上移
 */
public class RecyclerViewHeader extends LinearLayout {

    public HMRecyclerView recyclerView;
    /**
     * Header height plus top and bottom margins, set in onLayout; it is zero before the first
     * layout, so the first item gets no gap until then.
     */
    public int headerHeight;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(HMRecyclerView recycler) {
        this.recyclerView = recycler;
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Only a GONE header removes the gap; an INVISIBLE one still reserves
                    // headerHeight.
                    outRect.top = getVisibility() == View.GONE ? 0 : headerHeight;
                } else {
                    outRect.top = 0;
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateTranslation();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getHeight();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            height += ((MarginLayoutParams) lp).topMargin + ((MarginLayoutParams) lp).bottomMargin;
        }
        if (height != headerHeight) {
            headerHeight = height;
            if (recyclerView != null) {
                // RecyclerView caches item offsets, so a new height reaches the first item only
                // after they are invalidated.
                recyclerView.invalidateItemDecorations();
                updateTranslation();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Compared before super runs, because afterwards getVisibility already returns the new
        // value.
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed && recyclerView != null) {
            recyclerView.invalidateItemDecorations();
            updateTranslation();
        }
    }

    public void updateTranslation() {
        if (recyclerView == null) return;
        // The list's total scrolled distance in pixels; e.g. after 40 px of scrolling the header
        // sits at translationY -40 and moves in step with the first item.
        int offset = recyclerView.computeVerticalScrollOffset();
        setTranslationY(-offset);
    }
}
