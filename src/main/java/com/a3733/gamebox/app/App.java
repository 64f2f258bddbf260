package com.a3733.gamebox.app;

import android.app.Application;
import android.content.Context;

import com.a3733.gamebox.widget.NineView;
import com.lzy.okgo.OkGo;
import com.mjb.spqsy.R;

import app.net.AppEnvironment;
import app.net.ImageUploadApi;
import app.net.MainApi;
import app.net.RequestEnvelopeApi;
import app.net.ServiceApi;
import app.home.ui.NineViewEmptyListener;
import common.core.app.manager.ActivityTracker;
import common.core.app.manager.Analytics;
import app.core.AppPrefs;
import common.core.app.manager.AppTracker;
import app.core.ChannelManager;
import app.core.ConfigManager;
import app.core.DbManager;
import app.comment.ShareHelper;

import e.u.e_2;

import h.e.a.o.k.k_2;

import network.http.client.HttpConfig;

import network.http.client.image.ImageLoader;

/**
 * Each API client and the image loader below take the channel string read once at the top of
 * onCreate, so the channel must be set up first.
 */
public class App extends Application {


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e_2.f(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The debug flag and host are set before any API client below is initialised.
        HttpConfig.setDebug(false);
        HttpConfig.setHost("gamebox.example");

        String channel;
        {
            // Prefs are initialised before initChannel, which takes them. The channel is read from
            // AppEnvironment only after initChannel has run.
            AppPrefs prefs = AppPrefs.getInstance().init(this);
            ChannelManager.getInstance().initChannel(this, prefs);
            channel = AppEnvironment.getInstance().getChannel();
        }
        MainApi.getInstance().init(this, channel);
        ImageUploadApi.getInstance().init(this, channel);
        ServiceApi.getInstance().init(this, channel);
        RequestEnvelopeApi.getInstance().init(this, channel);
        OkGo.init(this);

        DbManager.getInstance().init(this);
        k_2.d(R.id.glide_tag);
        ImageLoader.init(channel);
        AppTracker.getInstance().init(this);

        ShareHelper.initSdk(this);

        NineView.setImageLoader(new NineViewEmptyListener());

        Analytics.init(this);
        ActivityTracker.getInstance().init();

        String packageName = getPackageName();
        // This mode is on only when the package name starts with this prefix.
        ConfigManager.getInstance().setSjwyxhMode(packageName.startsWith("com.example.sjwyxh"));
        ConfigManager configManager = ConfigManager.getInstance();
        packageName.equals("com.example.gamebox");
        configManager.setEnabled(true);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        Analytics.release();

    }
}
