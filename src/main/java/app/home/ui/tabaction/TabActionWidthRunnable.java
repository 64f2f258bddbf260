/*
 * Recomputes the tab layout's scroll range as tab container width minus screen width, then redraws
 * the indicator.
 */
package app.home.ui.tabaction;

import com.a3733.gamebox.widget.action.TabActionLayout;

public class TabActionWidthRunnable implements Runnable {
    public final TabActionLayout tabActionLayout;

    public TabActionWidthRunnable(TabActionLayout tabActionLayout) {
        this.tabActionLayout = tabActionLayout;
    }

    @Override
    public void run() {
        // The width is read when run executes, for example 1500 - 1080 = 420.
        tabActionLayout.scrollRange = tabActionLayout.tabContainer.getWidth() - tabActionLayout.screenWidth;
        tabActionLayout.indicator.invalidate();
    }
}
