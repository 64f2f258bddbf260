/*
 * RxJava consumer that hides the main action panel on any event; the emitted value is ignored.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.MainActionPanel;

import io.reactivex.functions.Consumer;

public class MainActionPanelCloseConsumer implements Consumer<Object> {

    public final MainActionPanel panel;

    public MainActionPanelCloseConsumer(MainActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object o) {
        panel.hide();
    }
}
