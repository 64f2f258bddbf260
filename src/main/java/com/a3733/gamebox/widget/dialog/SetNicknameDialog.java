/*
 * Edits the user's nickname: setNickname pre-fills the field, and the commit button checks that it
 * is not empty before calling MainApi.changeNickname with a SetNicknameCallback that holds this
 * dialog. The views found in onCreateContent must exist before initListeners and setNickname use
 * them.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.dialog.SetNicknameCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Changes the nickname through api/user/changeInfo; SetNicknameCallback stores the user it answers.
 */
public class SetNicknameDialog extends BaseDialog {

    public EditText etNickname;
    public Button btnCancel;
    public Button btnCommit;

    public SetNicknameDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_nickname;
    }

    @Override
    public String getTitle() {
        return "修改昵称";
    }

    @Override
    public void onCreateContent() {
        etNickname = findViewById(R.id.etNickname);
        btnCancel = findViewById(R.id.btnCancel);
        btnCommit = findViewById(R.id.btnCommit);
    }

    public void setNickname(String nickname) {
        if (!isEmpty(nickname)) {
            etNickname.setText(nickname);
            // Selects the old name so typing replaces it at once.
            etNickname.selectAll();
        }
    }

    @Override
    public void initListeners() {
        // throttleFirst keeps a double tap within one second from sending two requests.
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                String nickname = getString(etNickname);
                // An empty value puts an error on the field and sends no request; the dialog stays
                // open.
                if (isEmpty(nickname)) {
                    etNickname.setError("请输入昵称");
                    etNickname.requestFocus();
                    return;
                }
                ViewUtils.showLoading(activity, "请稍等……");
                MainApi.instance.changeNickname(nickname, activity, new SetNicknameCallback(SetNicknameDialog.this));
            }
        });
        RxView.clicks(btnCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Cancel only closes the dialog; nothing is sent.
                dismiss();
            }
        });
    }
}
