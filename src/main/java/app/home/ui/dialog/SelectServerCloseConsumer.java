/*
 * Close handler for the server selection panel that hides it without calling the selection
 * callback.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.SelectServerPanel;

import io.reactivex.functions.Consumer;

public class SelectServerCloseConsumer implements Consumer<Object> {
    public final SelectServerPanel panel;

    public SelectServerCloseConsumer(SelectServerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object o) {
        panel.hide();
    }
}
