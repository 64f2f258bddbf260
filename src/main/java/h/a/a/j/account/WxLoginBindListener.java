/*
 * Carries a WxLoginCallback as the binding page's result callback, so WxBindPhoneCallback can
 * finish that callback's login activity.
 */
package h.a.a.j.account;

import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;

public class WxLoginBindListener implements WxLoginBindPhoneActivity.ResultCallback {

    public final WxLoginCallback callback;

    public WxLoginBindListener(WxLoginCallback callback) {
        this.callback = callback;
    }
}
