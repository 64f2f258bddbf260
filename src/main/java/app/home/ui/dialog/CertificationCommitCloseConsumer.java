/*
 * Click handler for the certification commit dialog: it reports true to the dialog's
 * commitListener and then closes the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;

import io.reactivex.functions.Consumer;

/**
 * Reports a successful commit to the listener, then closes the dialog.
 */
public class CertificationCommitCloseConsumer implements Consumer<Object> {

    public final CertificationCommitDialog dialog;

    public CertificationCommitCloseConsumer(CertificationCommitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // With no listener set, the dialog still closes.
        if (dialog.commitListener != null) {
            dialog.commitListener.onCommit(true);
        }
        // Dismissing after the callback lets the listener act while the dialog is still showing.
        dialog.dismiss();
    }
}
