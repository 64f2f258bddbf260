/*
 * Click handler for the Sjw tab action strip that passes the given action to
 * AppConfig.handleAction with the layout's activity. It changes no layout state.
 */
package app.home.ui.tabaction;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.widget.action.TabActionSjwLayout;

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

public class TabActionSjwBuyConsumer implements Consumer<Object> {
    public final TabActionSjwLayout layout;
    public final BeanAction action;

    public TabActionSjwBuyConsumer(TabActionSjwLayout layout, BeanAction action) {
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        AppConfig.handleAction(layout.activity, action);
    }
}
