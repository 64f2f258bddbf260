/*
 * RxJava consumer that dismisses the close-account dialog whenever it receives an event. The
 * emitted value is ignored.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.CloseAccountDialog;

import io.reactivex.functions.Consumer;

public class CloseAccountDismissConsumer implements Consumer<Object> {
    public final CloseAccountDialog dialog;

    public CloseAccountDismissConsumer(CloseAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        dialog.dismiss();
    }
}
