/*
 * Offers admin actions on a comment: a list dialog of two entries, then a confirm dialog, then a
 * request whose reply goes to AvatarDeleteCallback or CommentDeleteCallback and on to the caller's
 * CommentOptionCallback. The index of the chosen entry (0 for avatar, 1 for comment) is also the
 * type those callbacks report, so reordering options means changing both. The nested confirm
 * listeners read the comment, activity and callback held by their enclosing CommentOptionListener.
 */
package app.comment;

import android.app.Activity;
import android.content.DialogInterface;

import app.core.UserManager;
import app.net.MainApi;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;

import common.view.ViewUtils;

import java.util.LinkedHashMap;

public class CommentOptions {

    /**
     * Receives the server code and which deletion finished: 0 for the avatar, 1 for the comment.
     */
    public interface CommentOptionCallback {
        void onResult(int code, int type);
    }

    public static final String[] options = {"删除头像", "删除评论"};

    public static void showCommentOptions(Activity activity, BeanComment bean,
                                          CommentOptionCallback callback) {
        // Nothing is shown when no user is logged in or bean is null.
        if (!UserManager.INSTANCE.isLoggedIn() || bean == null) {
            return;
        }
        ViewUtils.showListDialog(activity, options, new CommentOptionListener(bean, activity, callback));
    }

    private static final class CommentOptionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    // A comment with no user gets no confirm dialog, so nothing happens.
                    BeanUser user = comment.getUser();
                    if (user == null) {
                        return;
                    }
                    ViewUtils.showConfirmDialog(activity, "确定删除用户头像？", new AvatarDeleteListener(user));
                    break;
                case 1:
                    ViewUtils.showConfirmDialog(activity, "确定删除该评论？", new CommentDeleteListener());
                    break;
            }
        }

        private final class CommentDeleteListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String commentId = comment.getCommentId();
                ViewUtils.showLoading(activity, "请稍等……");
                MainApi api = MainApi.instance;
                CommentDeleteCallback deleteCallback = new CommentDeleteCallback(activity, callback);
                LinkedHashMap<String, String> params = api.buildCommonParams();
                // Sends the comment's id to api/admin/delComment, encrypted unless encryptDisabled
                // is set.
                params.put("commentId", String.valueOf(commentId));
                api.request(activity, deleteCallback, JBeanBase.class,
                        api.buildRequest("api/admin/delComment", params, !api.encryptDisabled, true));
            }
        }

        private final class AvatarDeleteListener implements DialogInterface.OnClickListener {
            private final BeanUser user;

            private AvatarDeleteListener(BeanUser user) {
                this.user = user;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The user taken from the comment when the option was picked is the one whose
                // avatar is deleted, through api/admin/delAvatar.
                String userId = user.getUserId();
                ViewUtils.showLoading(activity, "请稍等……");
                MainApi api = MainApi.instance;
                AvatarDeleteCallback deleteCallback = new AvatarDeleteCallback(activity, callback);
                LinkedHashMap<String, String> params = api.buildCommonParams();
                params.put("userId", String.valueOf(userId));
                api.request(activity, deleteCallback, JBeanBase.class,
                        api.buildRequest("api/admin/delAvatar", params, !api.encryptDisabled, true));
            }
        }

        private final BeanComment comment;
        private final Activity activity;
        private final CommentOptionCallback callback;

        private CommentOptionListener(BeanComment comment, Activity activity, CommentOptionCallback callback) {
            this.comment = comment;
            this.activity = activity;
            this.callback = callback;
        }
    }

}
