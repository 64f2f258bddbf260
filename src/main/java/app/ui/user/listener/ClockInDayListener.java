package app.ui.user.listener;

import com.a3733.gamebox.ui.user.ClockInActivity;
import com.calendar.CalendarAdapter;

/**
 * Keeps the SignDataCallback it was created with as host.
 */
public class ClockInDayListener implements CalendarAdapter.OnDayListener {

    public final ClockInActivity.SignDataCallback host;

    public ClockInDayListener(ClockInActivity.SignDataCallback host) {
        this.host = host;
    }

}
