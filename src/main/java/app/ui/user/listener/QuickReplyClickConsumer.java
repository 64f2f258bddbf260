package app.ui.user.listener;

import com.a3733.gamebox.ui.user.PostCommentActivity;

import app.core.AppPrefs;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.Locale;

/**
 * Handles the quick-reply button on the comment screen, enforcing a 120-second wait after the
 * stored quick-reply time before the quick list can be shown.
 */
public class QuickReplyClickConsumer implements Consumer<Object> {
    public final PostCommentActivity activity;

    public QuickReplyClickConsumer(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // Quick comments are blocked within 120 seconds of the last one
        long d = System.currentTimeMillis() - AppPrefs.INSTANCE.preferences
                .getLong("post_comment_quick_replay", 0);
        // Example: if d is 30500 ms, the toast shows (120000 - 30500) / 1000 = 89 seconds, as
        // integer division drops the fraction.
        if (d < 120000) {
            ToastUtils.showToast(activity.self,
                    String.format(Locale.CHINA, "请于%d秒后发布快捷评论 !", (120000 - d) / 1000));
        } else {
            // The list is refreshed and then its visibility is flipped: shown becomes hidden,
            // hidden becomes shown.
            PostCommentActivity.refreshQuickList(activity);
            PostCommentActivity.toggleQuickList(activity, !activity.rvQuickComment.isShown());
        }
    }
}
