/*
 * Download-state listener for a GameNewGameAdapter row that can swap the download button for a GM
 * button. It acts only when the state equals 5, the game's non-empty package name is installed,
 * and the GM URL is non-empty. It then hides downloadButton, shows btnGmUrl and subscribes
 * GmUrlRecommendClickConsumer to its clicks.
 */
package app.gamebox.callback;

import android.text.TextUtils;
import android.view.View;

import com.a3733.gamebox.adapter.GameNewGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import app.box.core.okserver.download.DownloadInfo;
import lib.common.core.util.ImmersiveUtils;

public class GmUrlRecommendDownloadListener implements DownloadButton.StateListener {

    private final GameNewGameAdapter.ViewHolder holder;
    private final BeanGame game;

    public GmUrlRecommendDownloadListener(GameNewGameAdapter.ViewHolder holder, BeanGame bean) {
        this.holder = holder;
        this.game = bean;
    }

    @Override
    public void onStateChanged(DownloadInfo downloadInfo) {
        if (5 == downloadInfo.state) {
            // once installed, swap the download button for the GM entry
            if (game != null && !TextUtils.isEmpty(game.getPackageName())
                    && ImmersiveUtils.isAppInstalled(holder.adapter.activity, game.getPackageName())) {
                String gmUrl = game.getGmUrl();
                if (!TextUtils.isEmpty(gmUrl)) {
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.btnGmUrl.setVisibility(View.VISIBLE);
                    // throttleFirst passes only the first click in each 500 ms window, so a fast
                    // double tap opens the GM page once.
                    RxView.clicks(holder.btnGmUrl).throttleFirst(500L, TimeUnit.MILLISECONDS)
                            .subscribe(new GmUrlRecommendClickConsumer(holder, game));
                }
            }
        }
    }
}
