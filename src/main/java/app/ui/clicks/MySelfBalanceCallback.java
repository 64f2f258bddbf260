/*
 * Folds a fetched balance into the stored user and pushes the result to MainMySelfFragment;
 * MySelfUserCallback sends this request after a successful user fetch.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.ui.MainMySelfFragment;

import app.core.UserManager;
import app.net.HttpCallback;

public class MySelfBalanceCallback extends HttpCallback {
    public final MainMySelfFragment fragment;

    public MySelfBalanceCallback(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        // The success payload must be a JBeanBalance, because any other type throws
        // ClassCastException at this cast.
        JBeanBalance balances = (JBeanBalance) t;
        BeanUser mUser = UserManager.INSTANCE.updateBalance(balances.getData());
        fragment.updateUserInfo(mUser);
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
