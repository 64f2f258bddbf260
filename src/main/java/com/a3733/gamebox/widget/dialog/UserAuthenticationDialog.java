/*
 * Shows a picker offering the camera or the gallery as the image source for identity verification.
 * It reuses the avatar-picker layout and sets its own title. A tap on either row first closes the
 * dialog, then calls the matching method on the host activity, but only when that host is one of
 * the two verification activities. Any other host gets the dismiss and nothing else.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.a3733.gamebox.ui.account.AuthStatusActivity;
import com.a3733.gamebox.ui.account.AuthenticationActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UserAuthenticationDialog extends BaseDialog {

    @BindView(R.id.llCamera)
    public LinearLayout llCamera;
    @BindView(R.id.llGallery)
    public LinearLayout llGallery;

    public UserAuthenticationDialog(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout is shared with the avatar dialog, so llCamera and llGallery must keep these
        // ids in it.
        return R.layout.dialog_set_avatar;
    }

    @Override
    public String getTitle() {
        return "身份认证";
    }

    @Override
    public void onCreateContent() {

    }

    @Override
    public void initListeners() {
        // 相机
        RxView.clicks(llCamera)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The dialog is dismissed before the activity is told, so the camera or
                        // gallery screen opens with no dialog over it.
                        dismiss();
                        if (activity instanceof AuthStatusActivity) {
                            ((AuthStatusActivity) activity).openCamera();
                        } else if (activity instanceof AuthenticationActivity) {
                            ((AuthenticationActivity) activity).openCamera();
                        }
                    }
                });
        // 相册
        RxView.clicks(llGallery)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        dismiss();
                        // The two hosts expose differently named gallery methods, so each branch
                        // calls its own.
                        if (activity instanceof AuthStatusActivity) {
                            ((AuthStatusActivity) activity).openGalleryTwo();
                        } else if (activity instanceof AuthenticationActivity) {
                            ((AuthenticationActivity) activity).openGallerySingle();
                        }
                    }
                });
    }
}
