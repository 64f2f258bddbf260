/*
 * Receives the balance response that MineUserCallback requests and passes its data to
 * UserManager.updateBalance. It then redraws MainMineFragment with the user that call returns. A
 * failed request changes nothing.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.ui.MainMineFragment;

import app.core.UserManager;
import app.net.HttpCallback;

public class MineBalanceCallback extends HttpCallback {
    public final MainMineFragment fragment;

    public MineBalanceCallback(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanBalance jbean = (JBeanBalance) data;
        BeanUser user = UserManager.INSTANCE.updateBalance(jbean.getData());
        // The user shown here is the one returned by updateBalance, with the new balance applied.
        MainMineFragment.refreshUserData(fragment, user);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {

    }
}
