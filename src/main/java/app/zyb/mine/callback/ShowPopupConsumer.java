/*
 * An Rx consumer that starts the login flow each time any item reaches it.
 */
package app.zyb.mine.callback;

import com.a3733.gamebox.zyb.mine.MineZybTabFragment;

import app.core.LoginHelper;

import io.reactivex.functions.Consumer;

public class ShowPopupConsumer implements Consumer<Object> {

    private final MineZybTabFragment fragment;

    public ShowPopupConsumer(MineZybTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // A new LoginHelper is created on every call, bound to the activity the fragment supplies,
        // and login() runs immediately.
        new LoginHelper(MineZybTabFragment.getLoginActivity(fragment)).login();
    }

}
