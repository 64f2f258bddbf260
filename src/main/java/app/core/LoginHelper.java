/*
 * Starts the update check or the login screen on behalf of one activity, which the callback and
 * LoginActivity then use.
 */
package app.core;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanUpdateCheck;
import com.a3733.gamebox.ui.account.LoginActivity;

import app.net.MainApi;

/**
 * Per-screen helper: the app update check (api/update/check, answered in UpdateCheckCallback) and
 * the login entry.
 */
public class LoginHelper {

    public final Activity activity;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    // Asked by the user (settings, web page): the answer is shown even when there is no update.
    public void checkUpdate() {
        checkUpdate(true, false);
    }

    public void checkUpdate(boolean manual, boolean auto) {
        MainApi api = MainApi.getInstance();
        // The request carries the common parameters and is encrypted unless
        // MainApi.encryptDisabled is set; its answer goes to UpdateCheckCallback together with
        // both flags.
        api.request(activity, new UpdateCheckCallback(activity, manual, auto), JBeanUpdateCheck.class,
                api.buildRequest("api/update/check", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    /**
     * Opens LoginActivity from the stored activity.
     */
    public void login() {
        LoginActivity.start(activity);
    }
}
