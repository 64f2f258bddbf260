package app.ui.user.listener;

import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.dialog.CommentRuleDialog;

import io.reactivex.functions.Consumer;

/**
 * Shows a new CommentRuleDialog on each click, built with the screen as its context.
 */
public class CommentRuleClickConsumer implements Consumer<Object> {
    public final PostCommentActivity activity;

    public CommentRuleClickConsumer(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        CommentRuleDialog dialog = new CommentRuleDialog(activity.self);
        dialog.show();
    }
}
