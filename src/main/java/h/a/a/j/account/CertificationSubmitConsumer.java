/*
 * Validates real-name certification input on CertificationActivity and submits it. The name field
 * is checked first, then the ID number; the first empty one gets focus and an inline error, and
 * nothing is sent. Otherwise a loading indicator is shown and both values are posted to
 * api/user/certification, with the result going to CertificationCallback.
 */
package h.a.a.j.account;

import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.account.CertificationActivity;

import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class CertificationSubmitConsumer implements Consumer<Object> {

    public final CertificationActivity activity;

    public CertificationSubmitConsumer(CertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        String realName = activity.getText(activity.etRealName);
        if (TextUtils.isEmpty(realName)) {
            activity.etRealName.requestFocus();
            activity.etRealName.setError("请输入真实姓名");
            return;
        }
        String idCard = activity.getText(activity.etIdCard);
        if (TextUtils.isEmpty(idCard)) {
            activity.etIdCard.requestFocus();
            activity.etIdCard.setError("请输入身份证号码");
            return;
        }
        ViewUtils.showLoading(activity.self, "请稍等……");
        MainApi api = MainApi.instance;
        // Starts from the API's common parameters and adds realName and idCard; the third
        // buildRequest argument is true exactly when encryptDisabled is false.
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("realName", realName);
        params.put("idCard", idCard);
        api.request(activity.self, new CertificationCallback(activity), JBeanBase.class,
                api.buildRequest("api/user/certification", params, !api.encryptDisabled, true));
    }

}
