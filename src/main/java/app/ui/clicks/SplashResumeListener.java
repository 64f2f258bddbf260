/*
 * Moves from splash to the main screen when its event arrives, handing over activity.pushAd,
 * unlike the skip and countdown paths, which pass null.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.SplashActivity;

import io.reactivex.functions.Consumer;

public class SplashResumeListener implements Consumer<Object> {

    public final SplashActivity activity;

    public SplashResumeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        SplashActivity.goToMainAndFinish(activity, activity.pushAd);
    }
}
