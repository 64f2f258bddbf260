/*
 * Moves from splash to the main screen with no push ad when skip is triggered; the countdown makes
 * the same call when it finishes.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.SplashActivity;

import io.reactivex.functions.Consumer;

public class SplashSkipListener implements Consumer<Object> {

    public final SplashActivity activity;

    public SplashSkipListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        SplashActivity.goToMainAndFinish(activity, null);
    }
}
