/*
 * Handles a comment click on the server detail screen by opening PostCommentActivity with the
 * game's id, package, own rating and a flag that is true unless the state is "2", or by showing a
 * toast instead.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;

import lib.common.core.util.ImmersiveUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class CommentClickConsumer implements Consumer<Object> {
    public final GameDetailServerActivity activity;

    public CommentClickConsumer(GameDetailServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // Class ids other than 40 may always comment, while class id 40 needs its package
        // installed; a null game always gets the toast, which says the game must be installed
        // first.
        if (activity.game != null && (!"40".equals(activity.game.getClassid()) || ImmersiveUtils.isAppInstalled(activity.self, activity.game.getPackageName()))) {
            PostCommentActivity.start(activity.self, activity.game.getId(), activity.game.getPackageName(), activity.game.getRating().getMyRating(), !"2".equals(activity.game.getState()));
        } else {
            ToastUtils.show(activity.self, "发表评论需要先安装该游戏哦");
        }
    }
}
