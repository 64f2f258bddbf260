/*
 * Shares the more page's game directly, building the share info from the game's own fields with no
 * server request.
 */
package app.game.detail;

import android.text.TextUtils;

import cn.sharesdk.ShareInfo;

import app.comment.ShareHelper;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailMoreActivity;

import io.reactivex.functions.Consumer;

public class MoreShareClickListener implements Consumer<Object> {
    public final GameDetailMoreActivity activity;

    public MoreShareClickListener(GameDetailMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        BeanGame beanGame = activity.game;
        // Nothing is shared when there is no game or the share URL is empty.
        if (beanGame != null && !TextUtils.isEmpty(beanGame.getShareUrl())) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setIcon(activity.game.getTitlepic());
            String title = activity.game.getShareTitle();
            // An empty share title falls back to the plain game title; for example, a null share
            // title yields getTitle().
            shareInfo.setTitle(TextUtils.isEmpty(title) ? activity.game.getTitle() : title);
            shareInfo.setText(activity.game.getYxftitle());
            shareInfo.setUrl(activity.game.getShareUrl());
            ShareHelper.share(activity.self, shareInfo);
        }
    }
}
