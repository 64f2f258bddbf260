/*
 * Passes false to LoginActivity.rotateSelectorArrow on every dismissal of the picker, whether it
 * closed after a pick, after clearing or otherwise.
 */
package app.main.core.ui.account;

import android.widget.PopupWindow;

import com.a3733.gamebox.ui.account.LoginActivity;

/**
 * Turns the selector arrow back down when the account picker closes.
 */
public class DismissListener implements PopupWindow.OnDismissListener {

    public final LoginActivity activity;

    public DismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        LoginActivity.rotateSelectorArrow(activity, false);
    }
}
