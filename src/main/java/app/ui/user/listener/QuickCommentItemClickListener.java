/*
 * Handles a tap on a quick-comment row: the row's text is copied into the comment box, the quick
 * list is hidden, the post is marked quick and sent right away.
 */
package app.ui.user.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.a3733.gamebox.ui.user.PostCommentActivity;

public class QuickCommentItemClickListener implements AdapterView.OnItemClickListener {

    public final PostCommentActivity activity;

    public QuickCommentItemClickListener(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row view is cast to TextView, so each row in the list must be a TextView.
        TextView tvItem = (TextView) view;
        activity.editText.setText(tvItem.getText());
        // The cursor is moved to the end of the new text.
        activity.editText.setSelection(activity.editText.getText().length());

        PostCommentActivity.toggleQuickList(activity, false);
        // isQuick is set after setText because CommentTextWatcher clears the flag on every text
        // change, including the one setText causes.
        activity.isQuick = true;
        activity.sendComment();
    }
}
