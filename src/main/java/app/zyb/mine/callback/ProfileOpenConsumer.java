/*
 * An Rx consumer that opens the profile screen, but only after the fragment's login check passes.
 */
package app.zyb.mine.callback;

import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.zyb.mine.MineZybTabFragment;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

public class ProfileOpenConsumer implements Consumer<Object> {

    private final MineZybTabFragment fragment;

    public ProfileOpenConsumer(MineZybTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // If checkLogin(fragment, true) returns false, the method returns at once and no profile
        // screen starts.
        if (!MineZybTabFragment.checkLogin(fragment, true)) {
            return;
        }
        IntentUtils.start(fragment.activity, MyProfileActivity.class);
    }

}
