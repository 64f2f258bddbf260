// Stand-in for the ShareSDK login sample's cn.sharesdk.login.LoginApi (MobTech, not served), a
// sign-in service that cannot run here: no platform (QQ, WeChat, Weibo) is available, so login
// only says so and the listener is never called.
package cn.sharesdk.login;

import android.content.Context;
import android.widget.Toast;

public class LoginApi {
    private String platform;
    private OnLoginListener loginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener listener) {
        this.loginListener = listener;
    }

    public void login(Context context) {
        Toast.makeText(context, "暂不支持" + platform + "登录", Toast.LENGTH_SHORT).show();
    }
}
