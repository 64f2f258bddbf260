/*
 * Close handler for the certification check dialog. It posts float_image_certification_show on the
 * EventBus before dismissing, so listeners hear of every close.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;

import lib.core.base.event.rx.bus.EventBus;

import io.reactivex.functions.Consumer;

public class CertificationCheckCloseConsumer implements Consumer<Object> {
    public final CertificationCheckDialog dialog;

    public CertificationCheckCloseConsumer(CertificationCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        EventBus.accept("float_image_certification_show");
        dialog.dismiss();
    }
}
