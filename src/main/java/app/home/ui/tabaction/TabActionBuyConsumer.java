/*
 * Click handler for the tab action strip that runs the given action and then sets needsScrollReset
 * to false on the layout.
 */
package app.home.ui.tabaction;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.widget.action.TabActionLayout;

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

public class TabActionBuyConsumer implements Consumer<Object> {
    public final TabActionLayout tabActionLayout;
    public final BeanAction action;

    public TabActionBuyConsumer(TabActionLayout tabActionLayout, BeanAction action) {
        this.tabActionLayout = tabActionLayout;
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        AppConfig.handleAction(tabActionLayout.activity, action);
        // The flag is cleared only after handleAction returns, so code run inside that call still
        // sees the previous value.
        tabActionLayout.needsScrollReset = false;
    }
}
