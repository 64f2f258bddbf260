/*
 * Real-name certification form. onCreate finds the two inputs, the hint and the submit button,
 * wires throttled taps to CertificationSubmitConsumer, and requests the extended user info. The
 * response goes to showState(), which shows any server message. For status 1 or 2 it also fills in
 * the submitted values and locks the form. getText() hands out the trimmed content of an input
 * through the base getTrimmedText.
 */
package com.a3733.gamebox.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import h.a.a.j.account.CertificationSubmitConsumer;

import java.util.concurrent.TimeUnit;

/**
 * 实名认证：真实姓名和身份证号码。已提交或已认证时只显示
 */
public class CertificationActivity extends BaseActivity {

    public EditText etRealName;
    public EditText etIdCard;
    public TextView tvHint;
    public Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is set before super, so it applies even when isToolbarEnabled() makes the base
        // skip its setup.
        toolbar.setTitle("实名认证");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etRealName = findViewById(R.id.etRealName);
        etIdCard = findViewById(R.id.etIdCard);
        tvHint = findViewById(R.id.tvHint);
        btnSubmit = findViewById(R.id.btnSubmit);

        // Taps within one second of an accepted tap are dropped, so a quick double tap sends one
        // submission.
        RxView.clicks(btnSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new CertificationSubmitConsumer(this));

        MainApi.instance.getUserInfoEx(false, self, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onSuccess(JBeanUserEx data) {
                // data.getData() may be null; showState() then returns without change.
                showState(data.getData());
            }
        });
    }

    /**
     * Status 1 (under review) and 2 (certified) show the submitted name and number, locked.
     */
    public void showState(BeanUserEx userEx) {
        // The form is left untouched when there is no data or the input fields are not set.
        if (userEx == null || etRealName == null) {
            return;
        }
        // An empty message keeps the hint text from the layout.
        if (!TextUtils.isEmpty(userEx.getAuthMsg())) {
            tvHint.setText(userEx.getAuthMsg());
        }
        int status = userEx.getAuthStatus();
        // Any other status leaves the form empty and editable.
        if (status == 1 || status == 2) {
            etRealName.setText(userEx.getRealName());
            etIdCard.setText(userEx.getIdCard());
            etRealName.setEnabled(false);
            etIdCard.setEnabled(false);
            btnSubmit.setEnabled(false);
            // The button text tells which of the two locked states applies.
            btnSubmit.setText(status == 1 ? "审核中" : "已认证");
        }
    }

    public String getText(EditText editText) {
        return getTrimmedText(editText);
    }
}
