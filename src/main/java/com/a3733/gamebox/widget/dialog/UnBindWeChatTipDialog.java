/*
 * Supplies BaseDialog with the layout, title, content and listeners for a tip shown after WeChat
 * is unbound. The content line is the current user's WeChat nickname, and both buttons only close
 * the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.UserManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Told after the WeChat account was unbound: which WeChat account it was, and that it no longer
 * logs in to this account.
 */
public class UnBindWeChatTipDialog extends BaseDialog {

    public Button btnCancel;
    public Button btnCommit;
    public TextView tvUserNickName;

    public UnBindWeChatTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_unbind_wechat_tip;
    }

    @Override
    public String getTitle() {
        return "解绑成功";
    }

    @Override
    public void onCreateContent() {
        BeanUser user = UserManager.INSTANCE.getUser();
        // With no logged-in user or an empty nickname the line is left blank, so 微信： never shows
        // on its own.
        String nickname = user == null ? null : user.getWxNickname();
        tvUserNickName.setText(TextUtils.isEmpty(nickname) ? "" : "微信：" + nickname);
    }

    @Override
    public void initListeners() {
        // One consumer serves both buttons, and each button drops repeat clicks within 500 ms.
        Consumer<Object> close = new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        };
        RxView.clicks(btnCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(close);
        RxView.clicks(btnCommit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(close);
    }
}
