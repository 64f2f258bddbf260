/*
 * Dialog button handler that closes the splash activity held by the DialogHost, ending start-up
 * with no retry.
 */
package app.ui.clicks;

import android.content.DialogInterface;

import com.a3733.gamebox.ui.SplashActivity;

public class SplashExitListener implements DialogInterface.OnClickListener {

    public final SplashActivity.DialogHost callback;

    public SplashExitListener(SplashActivity.DialogHost callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.finish();
    }
}
