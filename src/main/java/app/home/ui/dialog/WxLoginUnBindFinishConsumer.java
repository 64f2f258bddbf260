/*
 * RxJava consumer for the unbound-phone dialog that calls the listener's finish callback when a
 * listener is set. It then closes the dialog on any event.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.WxLoginUnBindPhoneDialog;

import io.reactivex.functions.Consumer;

public class WxLoginUnBindFinishConsumer implements Consumer<Object> {

    public final WxLoginUnBindPhoneDialog dialog;

    public WxLoginUnBindFinishConsumer(WxLoginUnBindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        if (dialog.mListener != null) {
            dialog.mListener.onFinishListener();
        }
        dialog.dismiss();
    }
}
