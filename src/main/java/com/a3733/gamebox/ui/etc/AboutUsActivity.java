/*
 * Shows the app name and local version right away, then requests api/index/aboutUs with only the
 * common parameters while a loading view is up. The reply goes to AboutUsCallback, which receives
 * this activity with its channel and three text views.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.JBeanAboutUs;
import com.a3733.gamebox.ui.BaseActivity;
import com.mjb.spqsy.R;

import app.account.ui.AboutUsCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.common.core.util.ImmersiveUtils;

/**
 * 关于我们：版本、渠道和服务器给出的三行说明
 */
public class AboutUsActivity extends BaseActivity {

    public TextView tvVersion;
    public TextView tvChannel;
    public TextView tvText1;
    public TextView tvText2;
    public TextView tvText3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("关于我们");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvVersion = findViewById(R.id.tvVersion);
        tvChannel = findViewById(R.id.tvChannel);
        tvText1 = findViewById(R.id.tvText1);
        tvText2 = findViewById(R.id.tvText2);
        tvText3 = findViewById(R.id.tvText3);

        // Built locally from the app name string and the version name; the server reply is not
        // needed for it.
        tvVersion.setText(getString(R.string.app_name) + " " + ImmersiveUtils.getVersionName(self));

        // Shown before the request starts; this class never dismisses it.
        ViewUtils.showLoading(self, "请稍等……");
        MainApi api = MainApi.instance;
        api.request(self, new AboutUsCallback(this), JBeanAboutUs.class,
                api.buildRequest("api/index/aboutUs", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    /**
     * Exposes self to code outside this class.
     */
    public static BasicActivity getActivityBase(AboutUsActivity activity) {
        return activity.self;
    }
}
