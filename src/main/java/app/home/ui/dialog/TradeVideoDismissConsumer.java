/*
 * RxJava consumer that dismisses the trade video dialog on any event, ignoring the emitted value.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.TradeVideoDialog;

import io.reactivex.functions.Consumer;

public class TradeVideoDismissConsumer implements Consumer<Object> {

    public final TradeVideoDialog dialog;

    public TradeVideoDismissConsumer(TradeVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        dialog.dismiss();
    }
}
