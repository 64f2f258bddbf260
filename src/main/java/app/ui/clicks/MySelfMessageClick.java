/*
 * Opens the message center through MessageCenterActivity.start with a true flag, after a login
 * check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.user.MessageCenterActivity;

import io.reactivex.functions.Consumer;

public class MySelfMessageClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfMessageClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // A false checkLogin result stops the click here.
        if (!MainMySelfFragment.checkLogin(fragment, true)) {
            return;
        }
        // Uses the static starter, while OldMineMessageClick launches the same activity through
        // IntentUtils with only the class.
        MessageCenterActivity.start(fragment.activity, true);
    }

}
