/*
 * Two-option sex picker. Tapping the unselected row marks it, unmarks the other row and sends the
 * new value through requestSex. Tapping the row that is already selected just closes the dialog.
 * Female is code 1 and male is code 2, both when a value is sent and when setSex marks the current
 * value.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanUserEx;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import app.net.MainApi;
import app.home.ui.dialog.SetSexCallback;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SetSexDialog extends BaseDialog {

    @BindView(R.id.llMale)
    public LinearLayout llMale;
    @BindView(R.id.llFemale)
    public LinearLayout llFemale;

    public SetSexDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_sex;
    }

    @Override
    public String getTitle() {
        return "性别选择";
    }

    @Override
    public void onCreateContent() {

    }

    @Override
    public void initListeners() {
        // Each row is throttled to one click per second, and the selection is switched at once,
        // before the result of the request is known.
        RxView.clicks(llMale).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (llMale.isSelected()) {
                    dismiss();
                } else {
                    llMale.setSelected(true);
                    llFemale.setSelected(false);
                    requestSex(SetSexDialog.this, 2);
                }
            }
        });
        RxView.clicks(llFemale).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (llFemale.isSelected()) {
                    dismiss();
                } else {
                    llMale.setSelected(false);
                    llFemale.setSelected(true);
                    requestSex(SetSexDialog.this, 1);
                }
            }
        });
    }

    /**
     * Static, so it works with any SetSexDialog. It shows the loading view on the dialog's
     * activity, then passes a bean holding only the sex code, with a SetSexCallback built on that
     * dialog.
     */
    public static void requestSex(SetSexDialog dialog, int sex) {
        ViewUtils.showLoading(dialog.activity, "请稍等……");
        BeanUserEx bean = new BeanUserEx();
        bean.setSex(sex);
        MainApi.instance.changeUserInfoEx(bean, dialog.activity, new SetSexCallback(dialog));
    }

    /**
     * Marks the row for the code: 1 selects female and 2 selects male. Any other value, such as 0,
     * selects neither row, and the other row is not cleared here.
     */
    public void setSex(int userSex) {
        switch (userSex) {
            case 1:
                llFemale.setSelected(true);
                break;
            case 2:
                llMale.setSelected(true);
                break;
        }
    }
}
