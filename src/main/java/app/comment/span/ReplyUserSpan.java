/*
 * A clickable span for a user's name inside a comment: tapping it opens the replies screen for the
 * view's comment, not for the user, while its text is coloured per user.
 */
package app.comment.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.floorview.IndentChildView;

import app.util.UserColorUtil;

public class ReplyUserSpan extends ClickableSpan {

    private final IndentChildView view;
    private final BeanUser user;

    public ReplyUserSpan(IndentChildView view, BeanUser user) {
        this.view = view;
        this.user = user;
    }

    @Override
    public void onClick(View widget) {
        CommentRepliesActivity.start(view.activity, view.comment);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is computed from the stored user and the view's resources, so different names
        // in one text can draw in different colours.
        ds.setColor(UserColorUtil.getNameColor(view.getResources(), user));
    }

}
