// Stand-in for the Xiaomi push SDK's (not served) MiPushClient: a push service cannot run here, so
// registering sends nothing and registers nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
