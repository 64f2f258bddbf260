/*
 * Cancel handler for the server selection panel that only hides the panel and never calls its
 * selection callback.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.SelectServerPanel;

import io.reactivex.functions.Consumer;

public class SelectServerCancelConsumer implements Consumer<Object> {
    public final SelectServerPanel panel;

    public SelectServerCancelConsumer(SelectServerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object o) {
        panel.hide();
    }
}
