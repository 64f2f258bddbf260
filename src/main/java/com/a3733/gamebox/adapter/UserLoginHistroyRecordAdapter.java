/*
 * Lists earlier logged-in accounts as rows with an avatar and a username, and reports a tapped
 * account to a GetUserClickLogin callback. The host sets the callback with setGetUserClickLogin.
 * The click subscription reads the field only when a tap happens, so a callback set after the rows
 * are bound still works; while it is null, taps do nothing.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The accounts logged in before, in the account picker of the password login screen.
 */
public class UserLoginHistroyRecordAdapter extends HMBaseAdapter<BeanUserLogin> {

    public interface GetUserClickLogin {
        void onUserClick(BeanUserLogin user);
    }

    public GetUserClickLogin getUserClickLogin;

    public UserLoginHistroyRecordAdapter(Activity activity) {
        super(activity);
        // Switches off the base adapter's footerEnabled flag for this list.
        footerEnabled = false;
    }

    public void setGetUserClickLogin(GetUserClickLogin getUserClickLogin) {
        this.getUserClickLogin = getUserClickLogin;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_user_login_history));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivAvatar;
        public TextView tvUsername;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvUsername = itemView.findViewById(R.id.tvUsername);
        }

        @Override
        public void bind(int position) {
            final BeanUserLogin item = getItem(position);
            // A null entry returns without touching the views, so the row keeps whatever it showed
            // before and gets no click handler.
            if (item == null) {
                return;
            }
            tvUsername.setText(item.getUsername());
            // Loads the avatar rounded, with 30 as the rounding argument and img_user_default as
            // the fallback image.
            ImageLoader.loadRoundImage(activity, item.getIvAvatar(), ivAvatar, 30, R.mipmap.img_user_default);
            // throttleFirst drops any tap within 500 ms of the first one, so a double tap reports
            // the account only once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (getUserClickLogin != null) {
                        getUserClickLogin.onUserClick(item);
                    }
                }
            });
        }
    }
}
