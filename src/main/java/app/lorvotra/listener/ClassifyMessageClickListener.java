/*
 * Routes a click on the category page's message button: a signed-out user is sent to login for a
 * result, and a signed-in user goes to the message center.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.user.MessageCenterActivity;

import app.core.UserManager;

import io.reactivex.functions.Consumer;

/**
 * 分类页消息点击监听
 */
public class ClassifyMessageClickListener implements Consumer<Object> {

    public final ClassifyFragment fragment;

    public ClassifyMessageClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The early return keeps the message center from opening until the user has logged in.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(fragment.activity);
            return;
        }
        MessageCenterActivity.start(fragment.activity, true);
    }
}
