/*
 * Counts down the splash screen, writing the remaining seconds into tvSkip on each tick and moving
 * to the main screen when time runs out. Both callbacks do nothing once the activity is finishing
 * or destroyed.
 */
package app.ui.clicks;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.a3733.gamebox.ui.SplashActivity;

import lib.common.base.util.IntentUtils;

public class SplashCountdownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (IntentUtils.isFinishingOrDestroyed(SplashActivity.activityContext(activity))) {
            return;
        }

        TextView tvSkip = activity.tvSkip;
        if (tvSkip == null) return;
        // Integer division rounds down, so adding 1 shows 3 with 2500 ms left and 1 with 999 ms
        // left.
        tvSkip.setText((millisUntilFinished / 1000 + 1) + " 跳过");
    }

    @Override
    public void onFinish() {
        if (IntentUtils.isFinishingOrDestroyed(SplashActivity.activityContext(activity))) {
            return;
        }
        if (activity.tvSkip != null) {
            activity.tvSkip.setText("0 跳过");
        }
        SplashActivity.goToMainAndFinish(activity, null);
    }
}
