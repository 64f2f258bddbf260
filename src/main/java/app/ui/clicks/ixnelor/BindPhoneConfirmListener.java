/*
 * Dialog button handler that ignores the dialog and the button pressed. It opens a new
 * BindPhoneDialog on the host activity returned by SellIxneLorFragment.getHostActivity.
 */
package app.ui.clicks.ixnelor;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;

public class BindPhoneConfirmListener implements DialogInterface.OnClickListener {

    public final SellIxneLorFragment fragment;

    public BindPhoneConfirmListener(SellIxneLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new BindPhoneDialog(SellIxneLorFragment.getHostActivity(fragment)).show();
    }
}
