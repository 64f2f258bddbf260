/*
 * Opens the comment composer from the detail page after dismissing any comment guide. The install
 * check matches the more page's, but the rating comes from the activity's userRating.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;

import lib.common.core.util.ImmersiveUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class PostCommentClickListener implements Consumer<Object> {

    public final GameDetailActivity activity;

    public PostCommentClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (activity.commentGuideView != null) {
            activity.commentGuideView.dismiss();
            // Clearing the reference after dismissing keeps later clicks from dismissing the same
            // guide again.
            activity.commentGuideView = null;
        }
        // The toast and early return apply when the game is missing, or when its class id is "40"
        // and its package is not installed.
        if (activity.game == null
                || ("40".equals(activity.game.getClassid())
                && !ImmersiveUtils.isInstalled(activity.self, activity.game.getPackageName()))) {
            ToastUtils.show(activity.self, "发表评论需要先安装该游戏哦");
            return;
        }
        PostCommentActivity.start(activity.self, activity.game.getId(), activity.game.getPackageName(), activity.userRating, !"2".equals(activity.game.getState()));
    }
}
