/*
 * Finishes an avatar upload for MyProfileActivity: on success the object value from the response
 * data is passed to showAvatar, and on failure only the loading indicator is dismissed.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.ui.account.MyProfileActivity;

import app.net.HttpCallback;

import common.view.ViewUtils;

public class AvatarUploadCallback extends HttpCallback<JBeanImageUpload> {

    public final MyProfileActivity activity;

    public AvatarUploadCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanImageUpload result) {
        JBeanImageUpload.DataBean data = result.getData();
        MyProfileActivity.showAvatar(activity, data.getObject());
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ViewUtils.dismissLoading();
    }

}
