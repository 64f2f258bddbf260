/*
 * RxJava consumer that dismisses the trade-recycle dialog on any event, ignoring the emitted
 * value.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;

import io.reactivex.functions.Consumer;

public class TradeRecycleDismissConsumer implements Consumer<Object> {
    public final TradeRecycleDialog dialog;

    public TradeRecycleDismissConsumer(TradeRecycleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        dialog.dismiss();
    }
}
