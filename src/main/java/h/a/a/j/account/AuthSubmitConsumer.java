/*
 * Checks an identity submission on AuthenticationActivity before it is sent. Both ID photo paths
 * must be set, and each missing one produces a toast and stops. A logged-out user is then sent to
 * login for a result, while a logged-in user starts the upload with the face-side photo file.
 */
package h.a.a.j.account;

import android.text.TextUtils;

import com.a3733.gamebox.ui.account.AuthenticationActivity;
import com.a3733.gamebox.ui.account.LoginActivity;

import app.core.UserManager;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

public class AuthSubmitConsumer implements Consumer<Object> {

    public final AuthenticationActivity activity;

    public AuthSubmitConsumer(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The face side is checked before the emblem side, so with both photos missing only the
        // face-side toast appears.
        if (TextUtils.isEmpty(activity.facePhotoPath)) {
            ToastUtils.show(activity.self, "请上传身份证人像面照片");
            return;
        }
        if (TextUtils.isEmpty(activity.countryPhotoPath)) {
            ToastUtils.show(activity.self, "请上传身份证国徽面照片");
            return;
        }
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(activity.self);
        } else if (!TextUtils.isEmpty(activity.facePhotoPath) && !TextUtils.isEmpty(activity.countryPhotoPath)) {
            activity.uploadPhoto(new File(activity.facePhotoPath));
        }
    }

}
