/*
 * Holds the QR code screen, its confirm dialog and a text string for use by this confirm listener.
 */
package app.account.ui;

import cn.melsavio.libraries.util.ConfirmDialog;

import com.a3733.gamebox.ui.etc.QRCodeActivity;

public class QRCodeConfirmListener implements ConfirmDialog.OnConfirmListener {
    private final QRCodeActivity activity;
    private final ConfirmDialog dialog;
    private final String text;

    public QRCodeConfirmListener(QRCodeActivity activity, ConfirmDialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }
}
