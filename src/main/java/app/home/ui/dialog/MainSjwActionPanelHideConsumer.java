/*
 * RxJava consumer that hides the MainSjwActionPanel on any event; the emitted value is ignored.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.MainSjwActionPanel;

import io.reactivex.functions.Consumer;

public class MainSjwActionPanelHideConsumer implements Consumer<Object> {

    public final MainSjwActionPanel panel;

    public MainSjwActionPanelHideConsumer(MainSjwActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object o) {
        panel.hide();
    }
}
