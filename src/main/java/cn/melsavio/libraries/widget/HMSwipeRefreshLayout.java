/*
 * A SwipeRefreshLayout whose one-argument constructor forwards to the two-argument one, so the
 * three progress colours are applied however the view is built.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新控件，由 {@link HMRecyclerView#attach} 接管刷新事件
 */
public class HMSwipeRefreshLayout extends SwipeRefreshLayout {

    public HMSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFF2196F3, 0xFFFF9800, 0xFF4CAF50);
    }
}
