/*
 * Fetches BeanServerDao once from DbManager's shared daoSession when constructed and exposes it;
 * each new instance looks it up again.
 */
package app.box.core.data;

import com.a3733.gamebox.bean.BeanServerDao;

import app.core.DbManager;

// The open-server reminders the user set: the greenDAO dao of the reminded servers.
public class ReminderSession {

    public final BeanServerDao serverDao;

    public ReminderSession() {
        serverDao = DbManager.INSTANCE.daoSession.getBeanServerDao();
    }
}
