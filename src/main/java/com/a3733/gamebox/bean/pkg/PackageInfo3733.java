/*
 * Wraps an installed app's PackageInfo together with an app id, a client id and a client key,
 * while still being a BeanGame. getAppId and setAppId are overridden to use appId2, so callers
 * holding it as a BeanGame read and write this id. toBeanGame copies the id, the title and the
 * installed package name into a plain BeanGame with view type 13, the same value getViewType
 * returns.
 */
package com.a3733.gamebox.bean.pkg;

import android.content.pm.PackageInfo;

import com.a3733.gamebox.bean.BeanGame;

/**
 * 已安装游戏扩展
 */

public class PackageInfo3733 extends BeanGame {

    public int appId2;
    public int clientId;
    public String clientKey;
    public PackageInfo pkgInfo;

    public PackageInfo3733() {
    }

    public PackageInfo3733(int appId, int clientId, String clientKey, PackageInfo pkgInfo) {
        appId2 = appId;
        this.clientId = clientId;
        this.clientKey = clientKey;
        this.pkgInfo = pkgInfo;
    }

    @Override
    public int getAppId() {
        return appId2;
    }

    public int getClientId() {
        return clientId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public PackageInfo getPkgInfo() {
        return pkgInfo;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    @Override
    public void setAppId(int id) {
        this.appId2 = id;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setPkgInfo(PackageInfo pkgInfo) {
        this.pkgInfo = pkgInfo;
    }

    /**
     * Requires pkgInfo to be set, either by the four-argument constructor or by setPkgInfo. After
     * the no-argument constructor with no setter call, pkgInfo.packageName throws
     * NullPointerException.
     */
    public BeanGame toBeanGame() {
        BeanGame game = new BeanGame();
        game.setAppId(appId2);
        game.setTitle(getTitle());
        game.setPackageName(pkgInfo.packageName);
        game.setViewType(13);
        return game;
    }
}
