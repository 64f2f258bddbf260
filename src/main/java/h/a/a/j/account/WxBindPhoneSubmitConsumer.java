/*
 * Submits the WeChat phone binding from WxLoginBindPhoneActivity. The phone is checked first and
 * then the verification code; the first empty field gets focus and an inline error, and nothing is
 * sent. With both present, the activity's access token and openid, the phone, the code and the
 * country code are posted to api/user/wxLoginBindMob, and WxBindPhoneCallback handles the reply.
 */
package h.a.a.j.account;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;

import app.net.MainApi;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class WxBindPhoneSubmitConsumer implements Consumer<Object> {

    public final WxLoginBindPhoneActivity activity;

    public WxBindPhoneSubmitConsumer(WxLoginBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        String phone = activity.getText(activity.etPhone);
        if (TextUtils.isEmpty(phone)) {
            activity.etPhone.requestFocus();
            // The phone error passes a ColorDrawable(0) as its icon, while the code error below
            // uses the default form without an icon argument.
            activity.etPhone.setError("请输入手机号", new ColorDrawable(0));
        } else {
            String code = activity.getText(activity.etSecurityCode);
            if (TextUtils.isEmpty(code)) {
                activity.etSecurityCode.requestFocus();
                activity.etSecurityCode.setError("请输入验证码");
            } else {
                MainApi api = MainApi.instance;
                LinkedHashMap<String, String> params = api.buildCommonParams();
                params.put("access_token", activity.accessToken);
                params.put("openid", activity.openId);
                params.put("mobile", phone);
                params.put("code", code);
                // String.valueOf turns the stored countryCode into request text; for example, 86
                // becomes "86".
                params.put("countryCode", String.valueOf(activity.countryCode));
                api.request(activity.self, new WxBindPhoneCallback(activity), JBeanUser.class,
                        api.buildRequest("api/user/wxLoginBindMob", params, !api.encryptDisabled, true));
            }
        }
    }

}
