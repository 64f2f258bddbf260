/*
 * Posts a text-only community update. Taps on the submit button are throttled to one per second
 * through RxBinding. submit then trims the text, rejects an empty post, shows a loading dialog and
 * sends the content to the release endpoint. On success the server's message is shown and the
 * screen closes; on failure only the dialog is hidden, so the typed text stays for another try.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import app.net.HttpCallback;
import app.net.MainApi;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 发布社区动态：写一段文字后发布
 */
public class DynamicReleaseActivity extends BaseActivity {

    public EditText etContent;
    public View btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_release;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("发布动态");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etContent = findViewById(R.id.etContent);
        btnSubmit = findViewById(R.id.btnSubmit);
        // throttleFirst lets the first click through and drops any others within the next 1000 ms,
        // so a quick double tap sends only one post.
        RxView.clicks(btnSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                submit();
            }
        });
    }

    public final void submit() {
        // Text made only of whitespace trims to empty and is rejected below.
        String content = getTrimmedText(etContent);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(self, "请输入内容");
            return;
        }
        // The dialog stays up until one of the two callbacks hides it.
        ViewUtils.showLoading(self, "正在发布……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("content", content);
        api.request(self, new HttpCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase bean) {
                ViewUtils.hideLoading();
                ToastUtils.show(self, bean.getMsg());
                // The screen closes only after the server has accepted the post.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure message is not shown here, and the screen stays open with its text.
                ViewUtils.hideLoading();
            }
        }, JBeanBase.class, api.buildRequest("api/dynamic/release", params, !api.encryptDisabled, true));
    }
}
