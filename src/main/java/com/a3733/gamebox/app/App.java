/*
 * Application subclass that sets up process-wide singletons before any activity runs.
 * attachBaseContext installs MultiDex first. onCreate then sets the HTTP config, loads prefs and
 * the channel, and gives one API base url to four API clients and the image loader. It also starts
 * OkGo, the database, the trackers, the share SDK, the NineView image loader and analytics, and
 * finally sets ConfigManager flags from the package name.
 */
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
import app.core.Analytics;
import app.core.AppPrefs;
import common.core.app.manager.AppTracker;
import app.core.ChannelManager;
import app.core.ConfigManager;
import app.core.DbManager;
import app.comment.ShareHelper;

import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;

import network.http.client.HttpConfig;

import lib.common.base.image.ImageLoader;

/**
 * Each API client and the image loader below take the API base url of AppEnvironment, which
 * reads the prefs, so the prefs and the channel must be set up first.
 */
public class App extends Application {


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load on platforms without native multidex.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        HttpConfig.setDebug(false);
        HttpConfig.setHost("gamebox.example");

        String channel;
        {
            // init returns the prefs instance that ChannelManager needs; the braces keep prefs
            // local to this setup.
            AppPrefs prefs = AppPrefs.getInstance().init(this);
            ChannelManager.getInstance().initChannel(this, prefs);
            channel = AppEnvironment.getInstance().getChannel();
        }
        MainApi.getInstance().init(this, AppEnvironment.getInstance().apiUrl);
        ImageUploadApi.getInstance().init(this, AppEnvironment.getInstance().apiUrl);
        ServiceApi.getInstance().init(this, AppEnvironment.getInstance().apiUrl);
        RequestEnvelopeApi.getInstance().init(this, AppEnvironment.getInstance().apiUrl);
        OkGo.init(this);

        DbManager.getInstance().init(this);
        // Glide keeps its request under this view tag id instead of the view's plain tag, and the
        // id has to be set before Glide's first request, hence this early spot.
        ViewTarget.setTagId(R.id.glide_tag);
        ImageLoader.init(AppEnvironment.getInstance().apiUrl);
        AppTracker.getInstance().init(this);

        ShareHelper.initSdk(this);

        NineView.setImageLoader(new NineViewEmptyListener());

        Analytics.INSTANCE.init(this);
        ActivityTracker.getInstance().init();

        String packageName = getPackageName();
        // The mode is on only when the package name starts with the given prefix, e.g.
        // com.example.sjwyxh.beta turns it on and com.example.gamebox leaves it off.
        ConfigManager.getInstance().setSjwyxhMode(packageName.startsWith("com.example.sjwyxh"));
        ConfigManager configManager = ConfigManager.getInstance();
        packageName.equals("com.example.gamebox");
        // Enabled is set to true whatever the package name is.
        configManager.setEnabled(true);

    }

    @Override
    public void onTerminate() {
        // Pairs with Analytics.INSTANCE.init in onCreate.
        super.onTerminate();

        Analytics.INSTANCE.release();

    }
}
