/*
 * Dialog button handler on the splash screen that flips AppEnvironment between two domains. It
 * then re-initialises MainApi with the new api URL and reloads the index data.
 */
package app.ui.clicks;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.SplashActivity;

import app.net.AppEnvironment;
import app.net.MainApi;

public class SplashDomainSwitchListener implements DialogInterface.OnClickListener {

    public final SplashActivity.DialogHost callback;

    public SplashDomainSwitchListener(SplashActivity.DialogHost callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppEnvironment env = AppEnvironment.INSTANCE;
        // Switch to the other domain, then re-init the api and reload
        if ("backup.example".equalsIgnoreCase(env.domain)) {
            env.protocol = "https";
            env.domain = "primary.example";
        } else {
            env.protocol = "http";
            env.domain = "backup.example";
        }
        // refreshHosts runs before apiUrl is read, so init receives the address for the new
        // domain.
        env.refreshHosts();

        String apiUrl = AppEnvironment.INSTANCE.apiUrl;
        MainApi.instance.init(SplashActivity.activityContext(callback.activity), apiUrl);
        callback.activity.fetchIndexData(true);
    }
}
