/*
 * A singleton over the greenDAO table of saved password logins. getInstance reloads dao from
 * DbManager on every call, so dao is only set once getInstance has been called.
 */
package app.main.core.data;

import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.bean.local.BeanUserLoginDao;

import java.util.List;

import app.core.DbManager;

/**
 * The accounts logged in with a password, newest first, kept in greenDAO (BeanUserLoginDao) for
 * the account picker of the password login screen.
 */
public class LoginHistoryStore {

    public static final LoginHistoryStore INSTANCE = new LoginHistoryStore();

    public BeanUserLoginDao dao;

    public static LoginHistoryStore getInstance() {
        INSTANCE.dao = DbManager.INSTANCE.daoSession.getBeanUserLoginDao();
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public List<BeanUserLogin> getHistoryList() {
        return (List<BeanUserLogin>) dao.queryBuilder().orderDesc(BeanUserLoginDao.Properties.LoginMillis).list();
    }

    // One entry per account: a new login replaces the account's earlier entry.
    @SuppressWarnings("unchecked")
    public void save(String username, String password, String avatar) {
        // Usernames match exactly. Every earlier row for the name is removed before the new row
        // goes in, so duplicates collapse to one.
        List<BeanUserLogin> same = (List<BeanUserLogin>) dao.queryBuilder()
                .where(BeanUserLoginDao.Properties.Username.eq(username)).list();
        for (BeanUserLogin old : same) {
            dao.delete(old);
        }
        // A null id lets the table assign one, and the current time is the LoginMillis value the
        // history list sorts by.
        dao.insert(new BeanUserLogin(null, username, password, avatar, System.currentTimeMillis()));
    }
}
