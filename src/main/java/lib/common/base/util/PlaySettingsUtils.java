/*
 * Answers whether the device is online and whether that connection is Wi-Fi, using the active
 * network from ConnectivityManager. Both checks go through getActiveNetwork, which turns a null
 * context or any failure into "no network".
 */
package lib.common.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import lib.util.ToastUtils;

/**
 * The network checks done before playing videos and downloading.
 */
public class PlaySettingsUtils {

    /**
     * True while some network is connected; otherwise false, with a toast when showHint is set.
     */
    public static boolean checkNetwork(Context context, boolean showHint) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that is present but still connecting counts as offline.
        boolean connected = info != null && info.isConnected();
        if (!connected && showHint && context != null) {
            ToastUtils.show(context, "网络不可用，请检查网络设置");
        }
        return connected;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Mobile data and other network types give false even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // The system service is taken from the application context, not from the caller's
            // context.
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
