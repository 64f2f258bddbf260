/*
 * Receives the one-key login outcome from LoginAuthManager. Loading is always dismissed, and only
 * a cancel clears pending state and opens the verify-code login screen.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;

import common.view.ViewUtils;

import lib.util.DeviceUtils;
import lib.common.base.util.IntentUtils;

import app.comment.LoginAuthManager;

public final class OneKeyLoginCallback implements LoginAuthManager.LoginCallback {

    public final Activity activity;
    public final boolean isForResult;

    public OneKeyLoginCallback(Activity activity, boolean isForResult) {
        this.activity = activity;
        this.isForResult = isForResult;
    }

    @Override
    public void onOneKeyResult(boolean cancel) {
        ViewUtils.dismissLoading();
        // With cancel false, only loading is dismissed.
        if (cancel) {
            DeviceUtils.clearPendingState();
            IntentUtils.startActivity(activity, LoginVerifyCodeActivity.class);
        }
    }
}
