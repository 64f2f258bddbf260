/*
 * Opens the comment composer from the more page. It refuses with a toast when no game is loaded,
 * or when a class "40" game's package is not installed on the device.
 */
package app.game.detail;

import com.a3733.gamebox.ui.game.GameDetailMoreActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;

import lib.common.core.util.ImmersiveUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class MorePostCommentListener implements Consumer<Object> {
    public final GameDetailMoreActivity activity;

    public MorePostCommentListener(GameDetailMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        if (activity.game == null
                || ("40".equals(activity.game.getClassid())
                && !ImmersiveUtils.isInstalled(activity.self, activity.game.getPackageName()))) {
            ToastUtils.show(activity.self, "发表评论需要先安装该游戏哦");
            return;
        }
        // The rating passed is the game's own getRating().getMyRating(), and the last flag is true
        // for any state other than "2".
        PostCommentActivity.start(activity.self, activity.game.getId(), activity.game.getPackageName(), activity.game.getRating().getMyRating(), !"2".equals(activity.game.getState()));
    }
}
