/*
 * Umeng analytics stays off until a channel is known. init starts the SDK at most once per cycle,
 * and the event and page methods drop calls silently until it has run. The shared initialized flag
 * ties these together, and release clears it so a later init starts the SDK again. The channel
 * comes from ChannelManager, so it must be loaded before init, or init returns and everything
 * stays off.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

// Wrapper for UMeng analytics with lazy initialization driven by channel selection.
public class Analytics {

    public static Analytics INSTANCE = new Analytics();
    public boolean initialized = false;

    // Initializes Umeng once with the channel and environment-specific key, if a channel is known.
    public void init(Context context) {
        String channel = ChannelManager.INSTANCE.getChannelOrEmpty();
        // Init treats both an unset channel and the "empty" sentinel from getChannelOrEmpty as
        // unknown. It then returns without setting the flag, so a later call can still start the
        // SDK.
        if (TextUtils.isEmpty(channel) || "empty".equalsIgnoreCase(channel)) {
            return;
        }
        if (initialized) {
            return;
        }
        // The flag is set before the SDK calls, so a repeated init returns at the check above.
        initialized = true;

        Context appCtx = context.getApplicationContext();
        // Environment switch: pick the analytics key based on the environment flag.
        String umengKey = AppPrefs.INSTANCE.getEnv() == 2 ? "UMENG_APP_KEY_PLACEHOLDER_A" : "UMENG_APP_KEY_PLACEHOLDER_B";

        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(appCtx, umengKey, channel));
        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false);
    }

    // Records a simple event once analytics is initialized.
    public void onEvent(Context context, String eventId) {
        if (!initialized) {
            return;
        }
        MobclickAgent.onEvent(context, eventId);
    }

    // Ends page tracking once analytics is initialized.
    public void onPageEnd(String pageName) {
        if (!initialized) {
            return;
        }
        MobclickAgent.onPageEnd(pageName);
    }

    // Starts page tracking once analytics is initialized.
    public void onPageStart(String pageName) {
        if (!initialized) {
            return;
        }
        MobclickAgent.onPageStart(pageName);
    }

    // Stops recording when the app terminates; a later init starts it again.
    public void release() {
        initialized = false;
    }
}
