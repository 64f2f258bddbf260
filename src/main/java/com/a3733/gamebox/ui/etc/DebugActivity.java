/*
 * Developer settings screen that switches the API server, overrides the channel and shows device
 * info. onCreate preselects the radio button matching the current AppEnvironment server, fills the
 * channel field and the uuid/SDK text, then subscribes to save clicks. Saving applies the chosen
 * server, re-initialises MainApi and ImageLoader with its API URL, and stores the channel. It then
 * refreshes the user and closes the screen once UserManager reports completion.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.AppPrefs;
import app.core.ChannelManager;
import app.core.UserManager;
import app.net.AppEnvironment;
import app.net.MainApi;

import lib.common.base.image.ImageLoader;
import lib.util.DeviceUtils;
import lib.util.ToastUtils;

import common.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DebugActivity extends BaseActivity {

    @BindView(R.id.rgServer)
    public RadioGroup rgServer;
    @BindView(R.id.etChannel)
    public EditText etChannel;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.tvExtraInfo)
    public TextView tvExtraInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clone is tested before test, so if both report true the clone option wins; anything else
        // falls back to release.
        if (AppEnvironment.INSTANCE.isClone()) {
            rgServer.check(R.id.rbServerClone);
        } else if (AppEnvironment.INSTANCE.isTest()) {
            rgServer.check(R.id.rbServerTest);
        } else {
            rgServer.check(R.id.rbServerRelease);
        }

        etChannel.setText(ChannelManager.INSTANCE.getChannelOrEmpty());
        tvExtraInfo.setText(StringUtils.newBuilder("uuid:")
                .append(DeviceUtils.getUuid(self))
                .append("\n系统版本：")
                .append(Build.VERSION.SDK_INT)
                .toString()
        );

        // throttleFirst passes the first click and drops any further clicks in the next 500 ms, so
        // one tap cannot start two saves.
        RxView.clicks(btnSave)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Any checked id other than clone or test, including none checked (-1),
                        // selects release by passing null to setServer.
                        switch (rgServer.getCheckedRadioButtonId()) {
                            case R.id.rbServerClone:
                                AppEnvironment.INSTANCE.setServer(AppEnvironment.ServerType.CLONE);
                                break;
                            case R.id.rbServerTest:
                                AppEnvironment.INSTANCE.setServer(AppEnvironment.ServerType.TEST);
                                break;
                            default:
                                AppEnvironment.INSTANCE.setServer(null);
                                break;
                        }

                        // The URL is read after setServer, so whatever setServer changed is picked
                        // up before MainApi and ImageLoader are pointed at it.
                        String apiPath = AppEnvironment.INSTANCE.apiUrl;
                        MainApi.instance.init(getApplication(), apiPath);

                        ImageLoader.baseUrl = apiPath;

                        // 渠道号为空或为 "empty" 时不保存，与已保存的相同时也不重复写入
                        String channel = etChannel.getText().toString();
                        if (!TextUtils.isEmpty(channel) && !"empty".equalsIgnoreCase(channel)) {
                            AppPrefs settings = AppPrefs.INSTANCE;
                            if (!channel.equalsIgnoreCase(settings.preferences.getString("channel", ""))) {
                                StringUtils.putString(settings.preferences, "channel", channel);
                            }
                        }

                        // The screen stays open until the refresh completes; only then is the
                        // success toast shown and the activity finished.
                        UserManager.INSTANCE.refresh(self, new UserManager.DialogListener() {
                            @Override
                            public void onComplete() {
                                ToastUtils.show(self, "保存成功");

                                finish();
                            }
                        });

                    }
                });

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("开发选项");
        super.setupToolbar(toolbar);
    }
}
