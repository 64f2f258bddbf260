/*
 * Dismiss handler for the action ad dialog that closes it on each emitted event and ignores the
 * event value.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.ActionAdDialog;

import io.reactivex.functions.Consumer;

public class ActionAdDismissConsumer implements Consumer<Object> {
    public final ActionAdDialog dialog;

    public ActionAdDismissConsumer(ActionAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        dialog.dismiss();
    }
}
