// Stand-in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served): the SDK's
// log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable = true;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }
}
