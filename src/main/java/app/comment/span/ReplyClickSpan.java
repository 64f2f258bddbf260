/*
 * A clickable span that opens the replies screen for the comment held by its indented view, using
 * that view's activity.
 */
package app.comment.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.floorview.IndentChildView;

import lib.common.base.util.LogUtils;

public class ReplyClickSpan extends ClickableSpan {

    private final IndentChildView view;

    public ReplyClickSpan(IndentChildView view) {
        this.view = view;
    }

    @Override
    public void onClick(View widget) {
        LogUtils.debug(IndentChildView.TAG, "getSpannableContent -> onClick");
        CommentRepliesActivity.start(view.activity, view.comment);
    }

    /**
     * The empty body means ClickableSpan's default link colour and underline are never applied, so
     * the text keeps the paint's existing look.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }

}
