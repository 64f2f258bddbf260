/*
 * Clears the saved login table through LoginHistoryStore and empties the picker's adapter, so the
 * open list matches the emptied table.
 */
package app.main.core.ui.account;

import com.a3733.gamebox.adapter.UserLoginHistroyRecordAdapter;
import com.a3733.gamebox.ui.account.LoginActivity;

import app.main.core.data.LoginHistoryStore;

import io.reactivex.functions.Consumer;

/**
 * "清空" in the account picker: forgets every saved account and closes the picker.
 */
public class ClearHistoryClickListener implements Consumer<Object> {

    public final LoginActivity activity;
    public final UserLoginHistroyRecordAdapter adapter;

    public ClearHistoryClickListener(LoginActivity activity, UserLoginHistroyRecordAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void accept(Object o) {
        // getInstance is called here so that dao is loaded before deleteAll runs.
        LoginHistoryStore.getInstance().dao.deleteAll();
        adapter.clear();
        // The dismiss listener turns the arrow back, and hides it now that the history is empty.
        if (activity.userSelectorPopup != null) {
            // The picker may not have been built, hence the null check.
            activity.userSelectorPopup.dismiss();
        }
    }
}
