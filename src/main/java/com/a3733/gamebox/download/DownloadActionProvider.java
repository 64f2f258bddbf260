/*
 * Provides a toolbar action that shows a DownloadBadgeView with the download icon and the
 * running-download count. onCreateActionView returns the same view every time it is called. The
 * host calls register with its activity to start the count and unregister to stop it; both methods
 * only pass through to the badge.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ActionProvider;

import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.IntentUtils;

/**
 * Toolbar item (menu action_download) showing the download icon with the count of running
 * downloads; a tap opens the app manager. Counting runs between register and unregister.
 */
public class DownloadActionProvider extends ActionProvider {

    public final DownloadBadgeView badgeView;

    public DownloadActionProvider(Context context) {
        super(context);
        badgeView = new DownloadBadgeView(context);
        badgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);
        // Gives the badge a 48 dp square.
        int size = ViewUtils.dp(48);
        badgeView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        badgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops repeated taps, so a quick double tap opens the app manager
                // only once.
                if (!ViewUtils.isFastClick()) {
                    IntentUtils.startActivity(v.getContext(), AppManagerActivity.class);
                }
            }
        });
    }

    @Override
    public View onCreateActionView() {
        return badgeView;
    }

    public void register(Activity activity) {
        badgeView.register(activity);
    }

    public void unregister() {
        badgeView.unregister();
    }
}
