package app.ui.user.listener;

import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.ClockInCallback;
import com.calendar.CalendarAdapter;

import lib.util.ToastUtils;

/**
 * Keeps the clock-in callback it was created with as host; a tap on a missed day asks what a
 * make-up sign-in costs.
 */
public class ClockInDayListener implements CalendarAdapter.OnDayListener {

    public final ClockInCallback host;

    public ClockInDayListener(ClockInCallback host) {
        this.host = host;
    }

    @Override
    public void onDayClick(String date) {
        // A missed day can be signed again only while this month's make-up count lasts.
        if (host.host.surplusRepairNum > 0) {
            ClockInActivity.repairDeductGold(host.host, date);
        } else {
            ToastUtils.show(host.host, "本月补签次数已用完");
        }
    }
}
