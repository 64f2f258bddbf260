/*
 * Click handler for the certification commit dialog that acts the same as the close handler: it
 * reports a commit of true to the listener, if one is set, and dismisses the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;

import io.reactivex.functions.Consumer;

public class CertificationCommitKnowConsumer implements Consumer<Object> {
    public final CertificationCommitDialog dialog;

    public CertificationCommitKnowConsumer(CertificationCommitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // Reports true to the listener if one is set, then dismisses regardless.
        if (dialog.commitListener != null) {
            dialog.commitListener.onCommit(true);
        }
        dialog.dismiss();
    }
}
