/*
 * RxJava consumer for the unbound-phone dialog that calls the listener's dismiss callback when a
 * listener is set. It then closes the dialog on any event.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.WxLoginUnBindPhoneDialog;

import io.reactivex.functions.Consumer;

public class WxLoginUnBindDismissConsumer implements Consumer<Object> {

    public final WxLoginUnBindPhoneDialog dialog;

    public WxLoginUnBindDismissConsumer(WxLoginUnBindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        if (dialog.mListener != null) {
            dialog.mListener.onDismissListener();
        }
        dialog.dismiss();
    }
}
