// Stand-in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served): told of
// clicks on the SDK's auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
