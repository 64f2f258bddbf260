/*
 * Dialog that lets the user enter a QQ number, checks that it has at least four characters, and
 * passes it to MainApi.changeUserInfoEx in a BeanUserEx with a SetQQCallback built on this dialog.
 * getLayoutId and getTitle feed the BaseDialog parent, changeQQNum can prefill the field, and
 * initListeners wires the commit and cancel buttons.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanUserEx;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.net.MainApi;
import app.home.ui.dialog.SetQQCallback;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SetQQDialog extends BaseDialog {

    @BindView(R.id.edtQQNum)
    public EditText edtQQNum;
    @BindView(R.id.btnCancel)
    public Button btnCancel;
    @BindView(R.id.btnCommit)
    public Button btnCommit;

    public SetQQDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_qq;
    }

    @Override
    public String getTitle() {
        return "设置QQ";
    }

    @Override
    public void onCreateContent() {

    }

    /**
     * Prefills only for a non-empty value and selects all of it, so the user's first keystroke
     * replaces the old number; an empty value leaves the field as it was.
     */
    public void changeQQNum(String qq) {
        if (!isEmpty(qq)) {
            edtQQNum.setText(qq);
            edtQQNum.selectAll();
            edtQQNum.requestFocus();
        }
    }

    @Override
    public void initListeners() {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a double tap cannot start two submissions.
        RxView.clicks(btnCommit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                final String qq = getString(edtQQNum);
                // isEmpty is checked first, so the length test runs only on non-empty text; "123"
                // is rejected with the field error, while "1234" passes.
                if (isEmpty(qq) || qq.length() < 4) {
                    edtQQNum.setError("请输入QQ号");
                    edtQQNum.requestFocus();
                } else {
                    ViewUtils.showLoading(activity, "请稍等……");
                    // Only qq is set on a fresh BeanUserEx, so this bean carries no other value
                    // set here.
                    BeanUserEx bean = new BeanUserEx();
                    bean.setQq(qq);
                    MainApi.instance.changeUserInfoEx(bean, activity, new SetQQCallback(SetQQDialog.this));
                }
            }
        });
        RxView.clicks(btnCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
            }
        });
    }
}
