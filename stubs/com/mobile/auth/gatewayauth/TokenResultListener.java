// Stand-in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served):
// told of a token, or of a failure, as a JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
