/*
 * Builds a plain-text share and opens the system chooser. On API 22 and above, the chooser reports
 * the picked app through a PendingIntent broadcast that carries a fresh random token. The receiver
 * registered by initSdk posts "share_success" on RxBus only when that token matches the latest
 * share, so an old or foreign broadcast is ignored. initSdk must run before share for the event to
 * arrive; below API 22 no event is ever posted.
 */
package app.comment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

import cn.sharesdk.ShareInfo;
import lib.common.base.event.RxBus;

/**
 * Sharing through the system share sheet. When the user picks an app to share to, "share_success"
 * is posted on the bus (the screens that reward a share listen for it).
 */
public class ShareHelper {

    public static final String ACTION_SHARED = "com.a3733.gamebox.action.SHARED";

    private static final String EXTRA_TOKEN = "share_token";
    private static volatile String sToken;

    // Registers the receiver the share sheet reports the chosen app to.
    public static void initSdk(Context context) {
        // Call once: each call registers another receiver on the application context, and each one
        // posts the event.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String token = sToken;
                if (token == null || !token.equals(intent.getStringExtra(EXTRA_TOKEN))) {
                    return;
                }
                RxBus.Holder.INSTANCE.relay.accept("share_success");
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_SHARED);
        // From API 33 a receiver must declare whether other apps may send to it; not exported
        // limits it to this app's broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public static void share(Activity activity, ShareInfo info) {
        if (info == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(info.getText())) {
            text.append(info.getText());
        }
        // Text and url are joined by a newline when both are set, so text "Play now" and url u
        // give "Play now\nu"; either one alone is sent as it is.
        if (!TextUtils.isEmpty(info.getUrl())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(info.getUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());

        Intent chooser;
        if (Build.VERSION.SDK_INT >= 22) {
            // A new token for each share makes broadcasts from earlier shares stop matching.
            sToken = UUID.randomUUID().toString();
            Intent result = new Intent(ACTION_SHARED).setPackage(activity.getPackageName());
            result.putExtra(EXTRA_TOKEN, sToken);
            // FLAG_UPDATE_CURRENT swaps the new token into the single PendingIntent of request
            // code 0; FLAG_MUTABLE from API 31 lets the system add the chosen app to the
            // broadcast.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, result, flags);
            chooser = Intent.createChooser(send, "分享到", pendingIntent.getIntentSender());
        } else {
            chooser = Intent.createChooser(send, "分享到");
        }
        activity.startActivity(chooser);
    }
}
