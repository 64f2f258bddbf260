/*
 * Opens AccountSafeActivity from MainMySelfFragment's activity field with no login check.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import io.reactivex.functions.Consumer;
import lib.common.base.util.IntentUtils;

public class MySelfAccountSafeClick implements Consumer<Object> {
    public final MainMySelfFragment fragment;
    public MySelfAccountSafeClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void accept(Object o) {
        // Unlike MineAccountSafeClick, the context here is the public fragment.activity field, and
        // the accepted object is ignored.
        IntentUtils.start(fragment.activity,
                AccountSafeActivity.class);
    }
}
