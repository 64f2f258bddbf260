/*
 * Handles the home message button: a signed-out user is sent to login for a result and stops
 * there, and a signed-in user gets the message center, both through the fragment's attached
 * activity.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.ui.user.MessageCenterActivity;

import app.core.UserManager;

import io.reactivex.functions.Consumer;

/**
 * 首页消息点击监听
 */
public class HomeMessageClickListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeMessageClickListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(MainHomePageFragment.getAttachedActivity(fragment));
            return;
        }

        // Reached only after the login check passes.
        MessageCenterActivity.start(MainHomePageFragment.getAttachedActivity(fragment), true);
    }
}
