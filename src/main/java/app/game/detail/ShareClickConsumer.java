/*
 * Shares the current game when a share click arrives by building a ShareInfo from the game's icon,
 * title, subtitle and share URL and handing it to ShareHelper. Nothing happens when the game or
 * its share URL is missing.
 */
package app.game.detail;

import android.text.TextUtils;

import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.ui.game.GameDetailServerActivity;

import app.comment.ShareHelper;

import io.reactivex.functions.Consumer;

public class ShareClickConsumer implements Consumer<Object> {
    public final GameDetailServerActivity activity;

    public ShareClickConsumer(GameDetailServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (activity.game != null) {
            String shareUrl = activity.game.getShareUrl();
            if (!TextUtils.isEmpty(shareUrl)) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setIcon(activity.game.getTitlepic());
                String title = activity.game.getShareTitle();
                // The plain game title is used when the share title is empty.
                if (TextUtils.isEmpty(title)) {
                    title = activity.game.getTitle();
                }
                shareInfo.setTitle(title);
                // getYxftitle supplies the share text.
                shareInfo.setText(activity.game.getYxftitle());
                shareInfo.setUrl(activity.game.getShareUrl());
                ShareHelper.share(activity.self, shareInfo);
            }
        }
    }
}
