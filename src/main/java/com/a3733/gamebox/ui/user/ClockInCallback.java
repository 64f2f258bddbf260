/*
 * Handles the check-in response for ClockInActivity by writing directly into the host's adapters,
 * views and fields. onSuccess sets the calendar month and the marked days, rebuilds the reward
 * boxes, and fills the description and rule texts. It also updates and stores the user's gold and
 * checked-in flag, and shows a dialog when points were collected through showPoints. A failure
 * only dismisses the loading dialog.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.net.HttpCallback;
import app.core.UserManager;
import app.ui.user.listener.ClockInDayListener;
import app.ui.user.listener.ClockInUrlListener;

import java.util.ArrayList;
import java.util.List;

public class ClockInCallback extends HttpCallback {

    public final ClockInActivity host;

    public ClockInCallback(ClockInActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanClockIn jBeanClockIn = (JBeanClockIn) t;
        ViewUtils.dismissLoading();

        // The response time is multiplied by 1000, treating it as seconds and handing milliseconds
        // to the calendar.
        host.calendarAdapter.setDate(jBeanClockIn.getTime() * 1000L);

        List<String> clockInDate = jBeanClockIn.getData().getClockInDate();
        host.calendarAdapter.setSelected(clockInDate);

        List<String> repairDate = jBeanClockIn.getData().getRepairDate();
        // Days still open for a make-up check-in get a gray circle and a ClockInDayListener tied
        // to this callback.
        host.calendarAdapter.setCanSignAgainDays(repairDate, host.getResources().getDrawable(R.drawable.shape_oval_gray), new ClockInDayListener(this));

        List<JBeanClockIn.DataBean.GoldBoxBean> goldBoxList = jBeanClockIn.getData().getGoldBoxList();
        List<BeanClockIn> beanClockIns = new ArrayList<>();
        // A null or empty box list leaves beanClockIns empty, so the placeholders from onCreate
        // are cleared.
        if (goldBoxList != null && !goldBoxList.isEmpty()) {
            for (JBeanClockIn.DataBean.GoldBoxBean bean : goldBoxList) {
                beanClockIns.add(new BeanClockIn(String.valueOf(bean.getBoxNum()),
                        String.valueOf(bean.getGold()),
                        String.format("%d天", bean.getBoxNum()),
                        bean.getState()));
            }
        }
        host.clockInAdapter.addItems(beanClockIns, true);

        host.tvDate.setText(host.calendarAdapter.getYear() + "年  " + host.calendarAdapter.getMonth() + "月");
        // The day count is the number of returned check-in dates, or 0 if that list is null. For
        // example, five dates and a maxDays of 3 give "本月已签到5天 | 最长连续签到3天" with the numbers in
        // red.
        host.tvDescribe.setText(Html.fromHtml(String.format("本月已签到<font color=#FF1800>%d</font>天 | 最长连续签到<font color=#FF1800>%d</font>天",
                (clockInDate == null ? 0 : clockInDate.size()),
                jBeanClockIn.getData().getMaxDays())));

        host.surplusRepairNum = jBeanClockIn.getData().getSurplusRepairNum();
        host.tvSignAgain.setText(Html.fromHtml(String.format("本月剩<font color=#FF1800>%d</font>次补签", host.surplusRepairNum)));

        // The rule text is replaced only when the server sends some; otherwise the text already on
        // screen stays. URLSpanUtil then attaches ClockInUrlListener to its links.
        if (!TextUtils.isEmpty(jBeanClockIn.getData().getText1())) {
            host.tvClockInRule.setText(Html.fromHtml(jBeanClockIn.getData().getText1()));
            URLSpanUtil.process(host.tvClockInRule, new ClockInUrlListener(this));
        }

        int gold = jBeanClockIn.getData().getGold();
        UserManager manager = UserManager.INSTANCE;
        BeanUser beanUser = manager.getUser();
        // The gold total and the clocked-in flag go onto the cached user and are saved through
        // userDao.
        if (beanUser != null) {
            beanUser.setGold(gold);
            beanUser.setClockedIn(true);
            manager.userDao.update(beanUser);
        }
        UserManager.INSTANCE.getUser().setClockedIn(true);
        host.btnClockIn.setText("已签到");
        // Disabled so no second check-in can be sent from this screen.
        host.btnClockIn.setEnabled(false);

        if (host.points != null && !host.points.isEmpty()) {
            ClockInSuccessDialog dialog = new ClockInSuccessDialog(host.self, jBeanClockIn.getData().getWatchText());
            dialog.setMsg(HttpCallback.pointsMessage(host.points));
            dialog.show();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.dismissLoading();
    }

    @Override
    public void showPoints(Activity activity, List list) {
        host.points = list;
    }

}
