/*
 * show is an alias of showToast; a null context or null text shows nothing and leaves the current
 * toast alone.
 */
package lib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through one Toast at a time: a new text replaces the one still showing.
 */
public class ToastUtils {

    /**
     * The toast currently showing, if any; cancel clears it and showToast replaces it.
     */
    private static Toast toast;

    public static void showToast(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        cancel();
        // The application context is used, so the static field never keeps an activity alive after
        // its caller is gone.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
