/*
 * Closes the account in two requests. onCreate shows a loading dialog and asks api/user/cancelTips
 * for the notice, which CloseAccountTipsCallback receives. The confirm button opens
 * CloseAccountDialog, and the code it finishes with is sent by closeAccount to api/user/cancel.
 * When the reply code is 1, UserManager logs out, and two float-image events go out once the
 * logout completes.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUserCancelTips;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.dialog.CloseAccountDialog;
import com.mjb.spqsy.R;

import app.account.ui.CloseAccountCallback;
import app.account.ui.CloseAccountTipsCallback;
import app.core.UserManager;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.core.base.event.rx.bus.EventBus;

import java.util.LinkedHashMap;

/**
 * 注销账号：先显示注销须知，确认后用短信验证码提交注销
 */
public class CloseAccountActivity extends BaseActivity {

    @BindView(R.id.tvUserCancelTips)
    public TextView tvUserCancelTips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_account;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("注销账号");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog goes up before the request, so the screen is covered while the notice
        // loads.
        ViewUtils.showLoading(self, "请稍等……");
        MainApi api = MainApi.instance;
        // The flag passed to buildRequest is true unless api.encryptDisabled is set. closeAccount
        // builds its request the same way.
        api.request(self, new CloseAccountTipsCallback(this), JBeanUserCancelTips.class,
                api.buildRequest("api/user/cancelTips", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    @OnClick(R.id.tvSureCloseAccount)
    public void onClick(View view) {
        // A repeated tap within the fast-click window is dropped, so two dialogs cannot stack.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // onFinish dismisses the dialog before submitting, so no dialog is left open while the
        // request runs or if it fails.
        final CloseAccountDialog dialog = new CloseAccountDialog(self);
        dialog.setOnICloseAccountListener(new CloseAccountDialog.OnCloseAccountListener() {
            @Override
            public void onFinish(String code) {
                dialog.dismiss();
                closeAccount(code);
            }
        }).show();
    }

    public void closeAccount(String code) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        // The code is put after the common params, so a same-named key from buildCommonParams
        // would be overwritten in the LinkedHashMap.
        params.put("code", code);
        // The callback is subclassed so the logout can start before the base CloseAccountCallback
        // handles the reply.
        api.request(self, new CloseAccountCallback(this) {
            @Override
            public void onSuccess(JBeanBase bean) {
                // The closed account is logged out before the success screen shows.
                if (bean.getCode() == 1) {
                    UserManager.INSTANCE.logout(self, new UserManager.DialogListener() {
                        @Override
                        public void onComplete() {
                            // These two events go out only after logout completes. Listeners match
                            // the exact strings, so the strings must stay as written.
                            EventBus.accept("float_image_certification_hide");
                            EventBus.accept("float_image_first_coupon_show");
                        }
                    });
                }
                // This runs for every reply, including codes other than 1, so the base callback
                // sees failures as well.
                super.onSuccess(bean);
            }
        }, JBeanBase.class, api.buildRequest("api/user/cancel", params, !api.encryptDisabled, true));
    }

    /**
     * Both static accessors return the same inherited self field.
     */
    public static BasicActivity getActivityBase(CloseAccountActivity activity) {
        return activity.self;
    }

    public static BasicActivity getActivityContext(CloseAccountActivity activity) {
        return activity.self;
    }
}
