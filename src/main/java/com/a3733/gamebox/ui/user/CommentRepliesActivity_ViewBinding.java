/*
 * Binds the reply bar view of CommentRepliesActivity and clears it again on unbind.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class CommentRepliesActivity_ViewBinding implements Unbinder {
    public CommentRepliesActivity target;

    public CommentRepliesActivity_ViewBinding(CommentRepliesActivity target, View source) {
        this.target = target;

        // Fails if the layout has no btnReplyComment of type LinearLayout.
        target.btnReplyComment = Utils.findRequiredViewAsType(source, R.id.btnReplyComment, "field 'btnReplyComment'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommentRepliesActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnReplyComment = null;
    }
}
