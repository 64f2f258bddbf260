/*
 * Confirm handler for the action ad dialog: it runs the dialog's action, if there is one, and then
 * closes the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.widget.dialog.ActionAdDialog;

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

public class ActionAdConfirmConsumer implements Consumer<Object> {
    public final ActionAdDialog dialog;
    public final BeanAction action;

    public ActionAdConfirmConsumer(ActionAdDialog dialog, BeanAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void accept(Object o) {
        // A null action skips only the handling. dismiss still runs, so confirm always closes the
        // dialog.
        if (action != null) {
            AppConfig.handleAction(dialog.activity, action);
        }
        dialog.dismiss();
    }
}
