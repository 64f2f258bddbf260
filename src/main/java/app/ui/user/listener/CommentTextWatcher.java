/*
 * Sets the comment screen's isQuick flag to false in each of the three edit callbacks, so any
 * change to the comment text, typed or set in code, clears it unless something sets it again
 * afterwards.
 */
package app.ui.user.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.a3733.gamebox.ui.user.PostCommentActivity;

public class CommentTextWatcher implements TextWatcher {
    public final PostCommentActivity activity;

    public CommentTextWatcher(PostCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.isQuick = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.isQuick = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.isQuick = false;
    }
}
