/*
 * Dialog button handler on the trade edit screen. It opens the login screen through
 * LoginActivity.start on the activity from getActivityForDialog.
 */
package app.game.box.ui.trade;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;

public class LoginConfirmListener implements DialogInterface.OnClickListener {

    public final IxneLorEditTradeActivity activity;

    public LoginConfirmListener(IxneLorEditTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.start(IxneLorEditTradeActivity.getActivityForDialog(activity));
    }
}
