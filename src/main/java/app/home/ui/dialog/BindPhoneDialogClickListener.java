/*
 * Dialog button listener that starts phone binding through BindPhoneDialog.bindPhone, using the
 * phone and code held by the given BindCallback and the dialog reached through its outer
 * reference.
 */
package app.home.ui.dialog;

import android.content.DialogInterface;

import com.a3733.gamebox.widget.dialog.BindPhoneDialog;

public class BindPhoneDialogClickListener implements DialogInterface.OnClickListener {
    public final BindPhoneDialog.BindListener.BindCallback listener;

    public BindPhoneDialogClickListener(BindPhoneDialog.BindListener.BindCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BindPhoneDialog.bindPhone(listener.outer.dialog, listener.phone, listener.code);
    }
}
