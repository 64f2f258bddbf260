/*
 * Collects a game name and an optional note and submits them as a wish. A tap on the button passes
 * the isFastClick check before it reaches submit. submit requires a non-empty trimmed name, shows
 * a loading dialog and posts both fields to the makeWish endpoint. Success dismisses the dialog,
 * toasts the server's message or a fallback text, and closes the screen; failure only dismisses
 * the dialog, so the form keeps its text.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;

/**
 * 许愿：搜不到想玩的游戏时，提交游戏名和说明
 */
public class MakeWishActivity extends BaseActivity {

    public EditText etGameName;
    public EditText etContent;
    public View btnSubmit;

    public static void start(Context context) {
        // Takes any Context and launches through IntentUtils with no extras.
        IntentUtils.startActivity(context, new Intent(context, MakeWishActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_wish;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("许愿");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etGameName = findViewById(R.id.etGameName);
        etContent = findViewById(R.id.etContent);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick flags are dropped before any validation runs.
                if (!ViewUtils.isFastClick()) {
                    submit();
                }
            }
        });
    }

    public final void submit() {
        String gameName = getTrimmedText(etGameName);
        // Only the name is required, and a name of only spaces counts as empty once trimmed.
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.show(self, "请输入游戏名称");
            return;
        }
        ViewUtils.showLoading(self, "正在提交…");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("gameName", gameName);
        // The note is optional, and an empty trimmed string is sent as it is.
        params.put("content", getTrimmedText(etContent));
        api.request(self, new HttpCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase bean) {
                ViewUtils.dismissLoading();
                // An empty server message falls back to a local success text.
                ToastUtils.show(self, TextUtils.isEmpty(bean.getMsg()) ? "许愿成功" : bean.getMsg());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The message is not shown here, and the screen stays open so the user can submit
                // again.
                ViewUtils.dismissLoading();
            }
        }, JBeanBase.class, api.buildRequest("api/game/makeWish", params, !api.encryptDisabled, true));
    }
}
