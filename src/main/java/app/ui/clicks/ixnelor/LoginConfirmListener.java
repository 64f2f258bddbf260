/*
 * Opens the login screen when a dialog button is pressed: onClick ignores which button it was and
 * starts LoginActivity from the activity that hosts the held fragment.
 */
package app.ui.clicks.ixnelor;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;

public class LoginConfirmListener implements DialogInterface.OnClickListener {

    public final SellIxneLorFragment fragment;

    public LoginConfirmListener(SellIxneLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.start(SellIxneLorFragment.getHostActivity(fragment));
    }
}
