/*
 * Writes each click the auth page reports to the debug log under the tag LoginAuthManager, with
 * the click code and its JSON as given; nothing else happens.
 */
package app.comment;

import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

// Logs the clicks on the one-key login page.
public class AuthClickLogger implements AuthUIControlClickListener {

    public final LoginAuthManager manager;

    public AuthClickLogger(LoginAuthManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(String code, Context context, String jsonString) {
        Log.d("LoginAuthManager", "auth click " + code + " " + jsonString);
    }
}
