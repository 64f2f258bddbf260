/*
 * RxJava consumer that hides the main action panel on any event, the same action as
 * MainActionPanelCloseConsumer.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.MainActionPanel;

import io.reactivex.functions.Consumer;

public class MainActionPanelHideConsumer implements Consumer<Object> {

    public final MainActionPanel panel;

    public MainActionPanelHideConsumer(MainActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object o) {
        panel.hide();
    }
}
