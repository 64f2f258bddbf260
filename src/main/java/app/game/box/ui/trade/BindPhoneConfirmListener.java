/*
 * Dialog button handler on the trade edit screen. It opens the bind-phone dialog on the activity
 * returned by getActivityForDialog and ignores which button was pressed.
 */
package app.game.box.ui.trade;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;

public class BindPhoneConfirmListener implements DialogInterface.OnClickListener {

    public final IxneLorEditTradeActivity activity;

    public BindPhoneConfirmListener(IxneLorEditTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new BindPhoneDialog(IxneLorEditTradeActivity.getActivityForDialog(activity)).show();
    }
}
