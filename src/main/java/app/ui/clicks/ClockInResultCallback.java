/*
 * Handles the result of a clock-in request for MainGoldFragment. On success it hides the loading
 * indicator, writes the returned gold and the clocked-in flag to UserManager's stored user and
 * saves it, marks the passed-in user as clocked in, and may show a success dialog. The dialog
 * appears only if showPoints has already stored a list on the fragment when onSuccess runs. On
 * failure it only hides the loading indicator.
 */
package app.ui.clicks;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.ui.MainGoldFragment;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;

import java.util.List;

import app.core.UserManager;
import app.net.HttpCallback;
import common.view.ViewUtils;

public class ClockInResultCallback extends HttpCallback {
    public final MainGoldFragment fragment;
    public final BeanUser user;

    public ClockInResultCallback(MainGoldFragment fragment, BeanUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanClockIn jbean = (JBeanClockIn) data;
        ViewUtils.dismissLoading();
        int gold = jbean.getData().getGold();

        UserManager um = UserManager.INSTANCE;
        BeanUser usr = um.getUser();
        if (usr != null) {
            usr.setGold(gold);
            usr.setClockedIn(true);
            // Only UserManager's stored user is saved through userDao. The user passed to the
            // constructor is changed in memory only.
            um.userDao.update(usr);
        }
        // This runs even when UserManager has no user, so the caller's copy shows the clock-in
        // either way.
        user.setClockedIn(true);

        // pointsList is filled by showPoints. When it is null or empty, no dialog is shown.
        if (fragment.pointsList != null && !fragment.pointsList.isEmpty()) {
            ClockInSuccessDialog dialog = new ClockInSuccessDialog(fragment.activity,
                    jbean.getData().getWatchText());
            dialog.setMsg(HttpCallback.pointsMessage(fragment.pointsList));
            dialog.show();
        }
    }

    @Override
    public void showPoints(Activity activity, List pointsList) {
        fragment.pointsList = pointsList;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ViewUtils.dismissLoading();
    }
}
