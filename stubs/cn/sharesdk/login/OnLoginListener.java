// Stand-in for the ShareSDK login sample's cn.sharesdk.login.OnLoginListener (MobTech, not served).
package cn.sharesdk.login;

import java.util.HashMap;

public interface OnLoginListener {
    boolean onLogin(String platform, HashMap<String, Object> res);

    boolean onRegister(UserInfo info);
}
