/*
 * Finds the install's marketing channel and keeps it both in memory and in the "channel"
 * preference. initChannel uses the cached preference first. Only when that is blank or "empty"
 * does it read the APK: first the CHANNEL manifest meta-data, then the Walle channel info. "empty"
 * is the shared marker for no channel, and setChannel refuses to store it, so it never overwrites
 * a real value.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import common.util.StringUtils;

// Manages marketing channel detection and stores a non-empty channel name.
public class ChannelManager {

    public static ChannelManager INSTANCE = new ChannelManager();
    public String channel;
    public int retryCount = 0;

    // Attempts to read the channel from manifest metadata, then Walle metadata.
    public String readChannelFromManifest(Context context) {
        String result = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            // A missing meta-data bundle makes this throw. The catch below handles it and leaves
            // result null, so the Walle lookup runs.
            result = meta.getString("CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(result)) {
            result = this.readWalleChannel(context);
            if (TextUtils.isEmpty(result)) {
                // When both sources fail, callers get "empty" rather than null, and setChannel
                // ignores it.
                return "empty";
            }
        }
        return result;
    }

    // Loads a cached channel from preferences or refreshes it from APK metadata.
    public ChannelManager initChannel(Context context, AppPrefs prefs) {
        // The field is overwritten even when the cached value is blank. If the refresh then finds
        // nothing, it keeps "" or "empty", and getChannelOrEmpty reports either as "empty".
        this.channel = prefs.preferences.getString("channel", "");
        if (TextUtils.isEmpty(this.channel) || "empty".equalsIgnoreCase(this.channel)) {
            this.setChannel(this.readChannelFromManifest(context));
        }
        return INSTANCE;
    }

    // Stores a non-empty channel in memory and preferences.
    public void setChannel(String channelName) {
        if (TextUtils.isEmpty(channelName) || "empty".equalsIgnoreCase(channelName)) {
            return;
        }
        this.channel = channelName;
        AppPrefs prefs = AppPrefs.INSTANCE;
        if (!TextUtils.isEmpty(channelName) && !"empty".equalsIgnoreCase(channelName)) {
            String cached = prefs.preferences.getString("channel", "");
            // The value is written only when it differs case-insensitively. With "Abc" stored, an
            // incoming "abc" changes the field but leaves the preference as "Abc".
            if (!channelName.equalsIgnoreCase(cached)) {
                StringUtils.putString(prefs.preferences, "channel", channelName);
            }
        }
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    // Returns the channel or "empty" when no channel is known.
    public String getChannelOrEmpty() {
        return TextUtils.isEmpty(this.channel) ? "empty" : this.channel;
    }

    // Reads the channel from Walle metadata and retries a few times on failure.
    public final String readWalleChannel(Context context) {
        String channelName = null;
        ChannelInfo info = WalleChannelReader.getChannelInfo(context);
        if (info != null) {
            channelName = info.getChannel();
            // A Walle channel "x_y_z" becomes "y", the second underscore-separated part. A value
            // with no underscore is kept whole.
            String[] parts = channelName.split("_");
            if (parts.length >= 2) {
                channelName = parts[1];
            }
        }

        if (TextUtils.isEmpty(channelName)) {
            // retryCount is post-incremented and shared by every call. Counts 0 and 1 retry and 2
            // stops, so at most two extra reads happen in the object's lifetime. A null
            // ChannelInfo also counts as empty here.
            int retries = this.retryCount++;
            if (retries < 2) {
                return this.readWalleChannel(context);
            }
        }
        return channelName;
    }
}
