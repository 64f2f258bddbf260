/*
 * Confirms the trade video dialog. The listener receives the video only when both the listener and
 * the video are set, and the dialog is dismissed either way.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.TradeVideoDialog;

import io.reactivex.functions.Consumer;

public class TradeVideoConfirmConsumer implements Consumer<Object> {
    public final TradeVideoDialog dialog;

    public TradeVideoConfirmConsumer(TradeVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        if (dialog.listener != null) {
            if (dialog.video != null) {
                dialog.listener.onConfirm(dialog.video);
            }
        }
        dialog.dismiss();
    }
}
