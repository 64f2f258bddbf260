/*
 * An HTTP callback for refreshing user info on the mine tab. On success it stops the
 * pull-to-refresh spinner, stores the returned user and redraws the tab. On failure it only stops
 * the spinner.
 */
package app.zyb.mine.callback;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.zyb.mine.MineZybTabFragment;

import app.core.UserManager;
import app.net.HttpCallback;

public class MineInfoCallback extends HttpCallback {

    private final MineZybTabFragment fragment;

    public MineInfoCallback(MineZybTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanUser baseJBean = (JBeanUser) t;
        // The fragment is checked before any of its views are touched; if the check fails, the
        // returned user is discarded.
        if (MineZybTabFragment.isInvalid(fragment)) {
            return;
        }

        fragment.refreshLayout.setRefreshing(false);

        BeanUser user = baseJBean.getData();
        UserManager userManager = UserManager.INSTANCE;
        Activity activity = fragment.activity;
        // The user is updated before refreshData runs, so the redraw happens after the new user is
        // stored.
        userManager.updateUser(user);

        fragment.refreshData();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure path uses a different guard from success (isDetached rather than isInvalid)
        // before stopping the spinner.
        if (MineZybTabFragment.isDetached(fragment))
            return;

        fragment.refreshLayout.setRefreshing(false);
    }
}
