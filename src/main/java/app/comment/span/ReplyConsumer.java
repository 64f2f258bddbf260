/*
 * An Rx consumer that opens the replies screen for the comment given at construction each time any
 * item reaches it, launching from the view's activity.
 */
package app.comment.span;

import android.text.TextUtils;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.floorview.IndentChildView;

import io.reactivex.functions.Consumer;

public class ReplyConsumer implements Consumer<Object> {

    private final IndentChildView view;
    private final BeanComment comment;

    public ReplyConsumer(IndentChildView view, BeanComment comment) {
        this.view = view;
        this.comment = comment;
    }

    @Override
    public void accept(Object o) {
        // With no reply extra on the view (null or empty), the two-argument launch is used;
        // otherwise the extra is passed as a third argument.
        if (TextUtils.isEmpty(view.replyExtra)) {
            CommentRepliesActivity.start(view.activity, comment);
        } else {
            CommentRepliesActivity.start(view.activity, comment, view.replyExtra);
        }
    }
}
