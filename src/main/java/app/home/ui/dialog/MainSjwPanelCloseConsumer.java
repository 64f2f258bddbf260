/*
 * RxJava consumer that hides the MainSjwActionPanel on any event, the same action as
 * MainSjwActionPanelHideConsumer.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.MainSjwActionPanel;

import io.reactivex.functions.Consumer;

public class MainSjwPanelCloseConsumer implements Consumer<Object> {

    public final MainSjwActionPanel panel;

    public MainSjwPanelCloseConsumer(MainSjwActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object o) {
        panel.hide();
    }
}
