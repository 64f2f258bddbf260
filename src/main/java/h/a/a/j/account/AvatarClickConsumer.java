/*
 * Gates the profile avatar tap: if the current user's avatar is still under review it only shows a
 * toast, otherwise it opens the picker with MyProfileActivity.PICK_ASK.
 */
package h.a.a.j.account;

import com.a3733.gamebox.ui.account.MyProfileActivity;

import app.core.UserManager;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class AvatarClickConsumer implements Consumer<Object> {

    public final MyProfileActivity activity;

    public AvatarClickConsumer(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The flag is read from the user currently held by UserManager each time the avatar is
        // tapped, so no value is cached here.
        boolean avatarIsReviewing = UserManager.INSTANCE.getUser().getAvatarReview();
        if (avatarIsReviewing) {
            ToastUtils.show(MyProfileActivity.getHostContext(activity), "头像审核中...");
        } else {
            MyProfileActivity.openPicker(activity, MyProfileActivity.PICK_ASK);
        }
    }

}
