/*
 * Owns the current user for the whole app. Getters call load, which rereads the single stored
 * BeanUser row whenever DbManager's session object changes. Every write goes through updateUser or
 * clearUser, so the table and the cached user field stay in step. Network logins and refreshes go
 * through MainApi and end in updateUser. handleLoginSuccess also saves the login details and fires
 * the one-shot callbacks. Clearing the user or completing a login posts a GameListEvent on RxBus.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserDao;
import com.a3733.gamebox.bean.DaoSession;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;

import java.util.LinkedHashMap;
import java.util.List;

import app.main.core.data.LoginHistoryStore;
import app.net.HttpCallback;
import app.net.MainApi;
import lib.common.base.event.RxBus;

/**
 * The signed-in user. The current BeanUser is kept in greenDAO (one row of BeanUserDao) and loaded
 * on first use; a user with a token counts as logged in.
 */
public class UserManager {

    public interface LoginCallback {
        void onSuccess(BeanUser user);

        void onFailure(String msg);
    }

    public interface DialogListener {
        void onComplete();
    }

    public interface ProfileCallback {
        void onUserLoaded(BeanUser user);
    }

    public interface OnLoginListener {
        void onLogin(BeanUser user);
    }

    // Posted on the bus when the user changes, so lists tied to the user reload.
    public static class GameListEvent {
    }

    public static final UserManager INSTANCE = new UserManager();

    public BeanUserDao userDao;
    public BeanUser user;
    public DaoSession session;

    // Told once when a login started from LoginActivity.start succeeds.
    public LoginCallback stateCallback;
    // Told once when the next login succeeds.
    public OnLoginListener onLoginListener;
    // Told once when the user info following a login arrives.
    public ProfileCallback profileCallback;
    public List<BeanAction> userCenterActions;

    // Loads the stored user once per database session (DbManager.init opens a new one).
    public void load() {
        // The sessions are compared by identity: the same session means user already mirrors the
        // table, and a new one forces a reread.
        if (session == DbManager.INSTANCE.daoSession) {
            return;
        }
        session = DbManager.INSTANCE.daoSession;
        userDao = session.getBeanUserDao();
        List<BeanUser> users = userDao.queryBuilder().list();
        // Only the first row is used; updateUser keeps the table at one row by deleting all rows
        // before inserting.
        user = users.isEmpty() ? null : users.get(0);
    }

    public BeanUser getUser() {
        load();
        return user;
    }

    public boolean isLoggedIn() {
        BeanUser u = getUser();
        return u != null && !TextUtils.isEmpty(u.getToken());
    }

    public String getToken() {
        BeanUser u = getUser();
        // These getters return an empty string, never null, when there is no user or the field is
        // missing.
        return u == null || u.getToken() == null ? "" : u.getToken();
    }

    public String getUserId() {
        BeanUser u = getUser();
        return u == null || u.getUserId() == null ? "" : u.getUserId();
    }

    public String getBoundPhone() {
        BeanUser u = getUser();
        return u == null || u.getMobile() == null ? "" : u.getMobile();
    }

    // Official accounts get the debug entry.
    public boolean isDebugAccount() {
        BeanUser u = getUser();
        return u != null && u.getIsOfficial();
    }

    // Replaces the stored user (null clears it); a user without a token keeps the current one's.
    public void updateUser(BeanUser newUser) {
        load();
        if (newUser == null) {
            clearUser();
            return;
        }
        // Without this, saving a user that has no token would make isLoggedIn false, since it
        // needs a token.
        if (TextUtils.isEmpty(newUser.getToken()) && user != null) {
            newUser.setToken(user.getToken());
        }
        // Deleting and then inserting leaves exactly one row, the one load reads.
        userDao.deleteAll();
        userDao.insertOrReplace(newUser);
        user = newUser;
    }

    // Copies the balance into the current user and stores it.
    public BeanUser updateBalance(JBeanBalance.DataBean balance) {
        BeanUser u = getUser();
        if (u == null || balance == null) {
            return u;
        }
        u.setGold(balance.getGold());
        u.setPtb(balance.getPtb());
        u.setCoupon(balance.getCoupon());
        u.setClockedIn(balance.isClockedIn());
        u.setIsSvip(balance.isSvip());
        u.setSvipTime(balance.getSvipTime());
        // update changes the existing row; the user here was read from the table or inserted by
        // updateUser.
        userDao.update(u);
        return u;
    }

    public void clearUser() {
        load();
        userDao.deleteAll();
        user = null;
        RxBus.Holder.INSTANCE.relay.accept(new GameListEvent());
    }

    /**
     * The login success path: stores the user, remembers the account for the login screens
     * (last_login_name and, with rememberPassword, last_login_passwurd plus the login history for
     * a password login; last_login_phone for a phone login, which has no password) and tells the
     * callbacks.
     */
    public static void handleLoginSuccess(UserManager manager, BeanUser user, Activity activity, String account,
                                          String password, boolean rememberPassword, LoginCallback callback) {
        // With a null user, updateUser clears the stored user instead.
        manager.updateUser(user);
        SharedPreferences.Editor editor = AppPrefs.INSTANCE.preferences.edit();
        if (password == null) {
            editor.putString("last_login_phone", account);
        } else {
            // When rememberPassword is false, an empty string is written, so a previously
            // remembered password is overwritten as well.
            String savedPassword = rememberPassword ? password : "";
            editor.putString("last_login_name", account);
            editor.putString("last_login_passwurd", savedPassword);
            LoginHistoryStore.getInstance().save(account, savedPassword, user == null ? null : user.getAvatar());
        }
        editor.apply();
        // This is posted after the user is saved, so listeners that read UserManager see the new
        // user.
        RxBus.Holder.INSTANCE.relay.accept(new GameListEvent());

        if (callback != null) {
            callback.onSuccess(user);
        }
        // Each one-shot field is cleared before it is called, so a callback that registers a new
        // one keeps it for the next login.
        LoginCallback state = manager.stateCallback;
        manager.stateCallback = null;
        if (state != null) {
            state.onSuccess(user);
        }
        OnLoginListener listener = manager.onLoginListener;
        manager.onLoginListener = null;
        if (listener != null) {
            listener.onLogin(user);
        }
    }

    // Reloads the user info of the logged-in user; the listener is told either way.
    public void refresh(Activity activity, final DialogListener listener) {
        // The listener is called without a null check, so it must not be null. When logged out, no
        // request is sent.
        if (!isLoggedIn()) {
            listener.onComplete();
            return;
        }
        MainApi.getInstance().getUserInfo(false, activity, new HttpCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser data) {
                // A reply without data passes null, which clears the stored user.
                updateUser(data.getData());
                listener.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onComplete();
            }
        });
    }

    // Logs in with a token: the user info requested with that token becomes the current user.
    public void loginByToken(Activity activity, final String token, final LoginCallback callback) {
        MainApi api = MainApi.getInstance();
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // The given token is sent as a request parameter, so the info call answers for that
        // account even when no user is stored.
        params.put("token", token);
        // UserCallback copies this token into the reply's user when the reply has none.
        api.request(activity, new UserCallback(this, token, callback), JBeanUser.class,
                api.buildRequest("api/user/info", params, !api.encryptDisabled, false));
    }

    // Logs in through a login link (a push of type 10): the link answers with the user.
    public void loginWithUrl(Activity activity, String url, LoginCallback callback) {
        MainApi api = MainApi.getInstance();
        // No token is passed, so the user keeps only the token that the link reply carries.
        api.request(activity, new UserCallback(this, null, callback), JBeanUser.class,
                api.buildRequest(url, api.buildCommonParams(), !api.encryptDisabled, false));
    }

    // The session is over: the user is cleared, and the listener runs when the user confirms.
    public void showReLoginDialog(Activity activity, final DialogListener listener) {
        // The user is cleared before the activity check, so a closing screen still logs out, but
        // its listener is then never called.
        clearUser();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("登录信息已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                })
                .show();
    }

    public void logout(Activity activity, DialogListener listener) {
        clearUser();
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Shared reply handler for token and link logins: it stores the returned user and tells the
     * LoginCallback. Unlike handleLoginSuccess, it saves no login details and fires none of the
     * one-shot fields.
     */
    public static class UserCallback extends HttpCallback<JBeanUser> {
        public final UserManager manager;
        public final String token;
        public final LoginCallback callback;

        public UserCallback(UserManager manager, String token, LoginCallback callback) {
            this.manager = manager;
            this.token = token;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JBeanUser data) {
            BeanUser u = data.getData();
            if (u != null && TextUtils.isEmpty(u.getToken()) && token != null) {
                u.setToken(token);
            }
            // A null user here clears the stored one, and the callback still gets onSuccess with
            // null.
            manager.updateUser(u);
            if (callback != null) {
                callback.onSuccess(u);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (callback != null) {
                callback.onFailure(msg);
            }
        }
    }
}
