/*
 * Applies a row picked in the saved-account list to the login form. The username and password
 * fields are filled from the stored entry, and the popup is dismissed.
 */
package app.main.core.ui.account;

import com.a3733.gamebox.adapter.UserLoginHistroyRecordAdapter;
import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.ui.account.LoginActivity;

/**
 * A picked account fills the username and its saved password, then the picker closes.
 */
public class LoginHistoryClickListener implements UserLoginHistroyRecordAdapter.GetUserClickLogin {

    public final LoginActivity activity;
    public final UserLoginHistroyRecordAdapter adapter;

    public LoginHistoryClickListener(LoginActivity activity, UserLoginHistroyRecordAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onUserClick(BeanUserLogin user) {
        activity.etUsername.setText(user.getUsername());
        // Moving the cursor to the end lets the user keep typing after the filled name.
        activity.etUsername.setSelection(activity.etUsername.getText().length());
        activity.etPassword.setText(user.getPassword());
        // The popup may not exist, hence the null check before dismissing.
        if (activity.userSelectorPopup != null) {
            activity.userSelectorPopup.dismiss();
        }
    }
}
