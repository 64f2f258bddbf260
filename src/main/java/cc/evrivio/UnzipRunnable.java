/*
 * Runs the activity's unzip on the zipPath and unzipPath arguments of the method call, then posts
 * a ResultPoster to the main looper so the Flutter result receives the boolean outcome there.
 */
package cc.evrivio;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

class UnzipRunnable implements Runnable {
    final MainActivity activity;
    final MethodCall call;
    final MethodChannel.Result result;

    UnzipRunnable(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        this.activity = activity;
        this.call = call;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            boolean success = activity.unzip(call.argument("zipPath"), call.argument("unzipPath"));
            new Handler(Looper.getMainLooper()).post(new ResultPoster(this, success));
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new ResultPoster(this, false));
        }
    }
}
