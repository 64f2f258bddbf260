/*
 * Text watcher on the username field that sets the visibility of btnUserDelete on each change.
 */
package app.main.core.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.a3733.gamebox.ui.account.LoginActivity;

/**
 * Shows the clear button of the username field only while it holds text.
 */
public class UsernameTextWatcher implements TextWatcher {

    public final LoginActivity activity;

    public UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // GONE rather than INVISIBLE frees the button's space while the field is empty. The check
        // runs on every edit, including text set in code, such as a picked account.
        activity.btnUserDelete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
