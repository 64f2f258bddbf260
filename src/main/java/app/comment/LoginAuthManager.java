/*
 * Shared state of the one-key login: the SDK helper, the pending result callback and the network
 * flag, all public fields set by other classes.
 */
package app.comment;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * One-key (carrier number) login. MainActivity sets up authHelper where the SDK can run;
 * LoginActivity.oneKeyLogin sets callback and requests the token.
 */
public class LoginAuthManager {

    public interface LoginCallback {
        // cancel: the user left the auth page or it could not run; the SMS login takes over.
        void onOneKeyResult(boolean cancel);
    }

    public static final LoginAuthManager INSTANCE = new LoginAuthManager();

    /**
     * Null where the SDK was not set up; every use here checks for that.
     */
    public PhoneNumberAuthHelper authHelper;
    public LoginCallback callback;
    // The token request then waits 5 s instead of 1 s.
    public boolean slowNetwork;

    public static LoginAuthManager getInstance() {
        return INSTANCE;
    }

    // Before a login is offered: checks the login environment again, so the auth page opens fast.
    public void preLogin(boolean slowNetwork) {
        this.slowNetwork = slowNetwork;
        // Without a helper only the flag is stored.
        if (authHelper != null) {
            authHelper.checkEnvAvailable(2);
        }
    }
}
