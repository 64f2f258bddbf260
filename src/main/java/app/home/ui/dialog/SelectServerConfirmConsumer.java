/*
 * Confirm handler for the server selection panel. It reports the wheel's current item to the panel
 * callback, if one is set, and then hides the panel either way.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.SelectServerPanel;

import io.reactivex.functions.Consumer;

public class SelectServerConfirmConsumer implements Consumer<Object> {
    public final SelectServerPanel panel;

    public SelectServerConfirmConsumer(SelectServerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object o) {
        if (panel.callback != null) {
            panel.callback.onSelect(panel.wvServer.getSeletedItem());
        }
        panel.hide();
    }
}
