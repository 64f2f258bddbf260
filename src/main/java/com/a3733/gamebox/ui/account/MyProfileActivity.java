/*
 * Profile screen. onCreate finds the rows and wires each tap, throttled to 500 ms, to an edit
 * dialog. The dialog is prefilled from the stored user in UserManager, or from userEx, the
 * extended info. show() makes this activity the dismiss listener, so closing any dialog reloads
 * the stored user and fetches the extended info again. The avatar path runs through openPicker(),
 * which picks an image with ImagePicker and uploads it, and showAvatar(), which displays the new
 * URL and sends changeAvatar. The static helpers let the callback classes reach this activity's
 * context and views.
 */
package com.a3733.gamebox.ui.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.widget.dialog.SetBirthdayDialog;
import com.a3733.gamebox.widget.dialog.SetNicknameDialog;
import com.a3733.gamebox.widget.dialog.SetQQDialog;
import com.a3733.gamebox.widget.dialog.SetSexDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.ImagePicker;
import app.core.UserManager;
import app.net.ImageUploadApi;
import app.net.MainApi;

import common.view.ViewUtils;

import h.a.a.j.account.AvatarClickConsumer;
import h.a.a.j.account.AvatarUploadCallback;
import h.a.a.j.account.ProfileInfoCallback;
import h.a.a.j.account.ProfileUserCallback;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 个人资料：头像、昵称、性别、生日、QQ 和实名认证状态
 */
public class MyProfileActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    // openPicker modes
    public static final int PICK_CAMERA = 1;
    /**
     * Any mode other than PICK_CAMERA and PICK_GALLERY, PICK_ASK included, shows the choice
     * dialog.
     */
    public static final int PICK_GALLERY = 2;
    public static final int PICK_ASK = 3;

    public View itemAvatar;
    public ImageView ivAvatar;
    public SettingItem itemNickname;
    public SettingItem itemUsername;
    public SettingItem itemSex;
    public SettingItem itemBirthday;
    public SettingItem itemQQNum;
    public SettingItem itemCertification;

    /**
     * Until it is filled, the sex, birthday and QQ dialogs open without prefilled values.
     */
    public BeanUserEx userEx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("个人资料");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemAvatar = findViewById(R.id.itemAvatar);
        ivAvatar = findViewById(R.id.ivAvatar);
        itemNickname = findViewById(R.id.itemNickname);
        itemUsername = findViewById(R.id.itemUsername);
        itemSex = findViewById(R.id.itemSex);
        itemBirthday = findViewById(R.id.itemBirthday);
        itemQQNum = findViewById(R.id.itemQQNum);
        itemCertification = findViewById(R.id.itemCertification);

        // The avatar row gets its own consumer class instead of going through click().
        RxView.clicks(itemAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new AvatarClickConsumer(this));
        click(itemNickname, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                SetNicknameDialog dialog = new SetNicknameDialog(self);
                BeanUser user = UserManager.INSTANCE.getUser();
                // Without a stored user, the dialog gets a null nickname.
                dialog.setNickname(user == null ? null : user.getNickname());
                show(dialog);
            }
        });
        click(itemSex, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                SetSexDialog dialog = new SetSexDialog(self);
                if (userEx != null) {
                    dialog.setSex(userEx.getSex());
                }
                show(dialog);
            }
        });
        click(itemBirthday, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                SetBirthdayDialog dialog = new SetBirthdayDialog(self);
                if (userEx != null) {
                    dialog.setBirthday(userEx.getBirthday());
                }
                show(dialog);
            }
        });
        click(itemQQNum, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                SetQQDialog dialog = new SetQQDialog(self);
                if (userEx != null) {
                    dialog.changeQQNum(userEx.getQq());
                }
                show(dialog);
            }
        });
        click(itemCertification, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                IntentUtils.start(self, CertificationActivity.class);
            }
        });

        // Shows the stored user at once, before any network reply.
        refreshProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The certification state may have changed on the certification screen.
        MainApi.instance.getUserInfoEx(false, self, new ProfileInfoCallback(this));
    }

    public void click(View view, Consumer<Object> consumer) {
        // Taps within 500 ms of an accepted tap are dropped, so one row cannot open two dialogs.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(consumer);
    }

    public void show(android.app.Dialog dialog) {
        // setOnDismissListener replaces any dismiss listener already set on that dialog.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    // A closed edit dialog may have changed the profile: both parts are read again.
    @Override
    public void onDismiss(DialogInterface dialog) {
        refreshProfile();
        // Runs on every dismiss, including a cancel that changed nothing.
        MainApi.instance.getUserInfoEx(false, self, new ProfileInfoCallback(this));
    }

    /**
     * Shows the stored user: avatar, nickname and account.
     */
    public void refreshProfile() {
        BeanUser user = UserManager.INSTANCE.getUser();
        // Without a stored user, the rows keep the values from the layout.
        if (user == null) {
            return;
        }
        ImageLoader.loadRoundImage(self, user.getAvatar(), ivAvatar, 30, R.mipmap.img_user_default);
        itemNickname.setRightText(user.getNickname());
        // The account row falls back to the mobile number when the username is empty.
        itemUsername.setRightText(TextUtils.isEmpty(user.getUsername()) ? user.getMobile() : user.getUsername());
    }

    public static BasicActivity getHostContext(MyProfileActivity activity) {
        // Both getters return the same self reference.
        return activity.self;
    }

    public static BasicActivity getProfileContext(MyProfileActivity activity) {
        return activity.self;
    }

    public static void hideProgress(MyProfileActivity activity) {
        // The activity argument is not used; the shared loading dialog is closed.
        ViewUtils.dismissLoading();
    }

    /**
     * Picks a new avatar from the camera or the gallery (PICK_ASK lets the user choose) and
     * uploads it.
     */
    public static void openPicker(final MyProfileActivity activity, int mode) {
        final ImagePicker.SingleImageCallback callback = new ImagePicker.SingleImageCallback() {
            @Override
            public void onSuccess(String path) {
                // The loading dialog stays up until hideProgress() closes it.
                ViewUtils.showLoading(activity.self, "正在上传……");
                ImageUploadApi.instance.uploadImage("avatar", new File(path), activity.self, new AvatarUploadCallback(activity));
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(activity.self, msg);
            }
        };
        if (mode == PICK_CAMERA) {
            ImagePicker.openCamera(activity, callback);
        } else if (mode == PICK_GALLERY) {
            // Only the gallery path crops the image; the camera path returns the photo as taken.
            ImagePicker.openCropGallery(activity, callback, 1, 1);
        } else {
            ViewUtils.showListDialog(activity.self, new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 picks the camera, and any other item picks the gallery. The recursive
                    // call passes a concrete mode, so the choice dialog never opens twice.
                    openPicker(activity, which == 0 ? PICK_CAMERA : PICK_GALLERY);
                }
            });
        }
    }

    /**
     * Makes the uploaded image the user's avatar.
     */
    public static void showAvatar(MyProfileActivity activity, String url) {
        // The new image is shown locally before the server confirms the change.
        ImageLoader.loadRoundImage(activity.self, url, activity.ivAvatar, 30, R.mipmap.img_user_default);
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("avatar", url);
        // The request is encrypted unless api.encryptDisabled is set.
        api.request(activity.self, new ProfileUserCallback(activity), JBeanUser.class,
                api.buildRequest("api/user/changeAvatar", params, !api.encryptDisabled, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to ImagePicker, which started the camera and gallery from this activity.
        ImagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
