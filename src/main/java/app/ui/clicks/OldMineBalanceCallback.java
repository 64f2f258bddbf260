/*
 * Handles the balance response for MainMineOldFragment, which OldMineUserCallback requests. The
 * data goes into UserManager.updateBalance, and the user that call returns is shown through
 * showBalance. A failure changes nothing.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.ui.MainMineOldFragment;

import app.core.UserManager;
import app.net.HttpCallback;

public class OldMineBalanceCallback extends HttpCallback {
    public final MainMineOldFragment fragment;

    public OldMineBalanceCallback(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanBalance jbean = (JBeanBalance) data;
        BeanUser user = UserManager.INSTANCE.updateBalance(jbean.getData());
        MainMineOldFragment.showBalance(fragment, user);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {

    }
}
