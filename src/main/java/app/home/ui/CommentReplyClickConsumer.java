/*
 * Opens the replies screen for one comment when its reply control is clicked. The comments
 * layout's activity is used as the launching context.
 */
package app.home.ui;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.GameCommentsLayout;

import io.reactivex.functions.Consumer;

public class CommentReplyClickConsumer implements Consumer<Object> {
    public final GameCommentsLayout layout;
    public final BeanComment comment;

    public CommentReplyClickConsumer(GameCommentsLayout layout, BeanComment comment) {
        this.layout = layout;
        this.comment = comment;
    }

    @Override
    public void accept(Object o) {
        CommentRepliesActivity.start(layout.activity, comment);
    }
}
