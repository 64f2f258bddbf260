package app.home.ui;

import android.view.View;
import android.widget.ImageView;

import app.comment.CommentOptions;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.widget.GameCommentsLayout;

import lib.common.base.image.ImageLoader;

/**
 * A long press on a comment item opens the comment options for it. The result callback either
 * passes the given icon to ImageLoader or removes the item's view from the comments container,
 * depending on the type and result codes it receives.
 */
public class CommentLongClickListener implements View.OnLongClickListener {
    public final GameCommentsLayout layout;
    public final BeanComment comment;
    public final ImageView icon;
    public final View itemView;

    public CommentLongClickListener(GameCommentsLayout layout, BeanComment comment, ImageView icon, View itemView) {
        this.layout = layout;
        this.comment = comment;
        this.icon = icon;
        this.itemView = itemView;
    }

    @Override
    public boolean onLongClick(View view) {
        CommentOptions.showCommentOptions(layout.activity, comment, new CommentOptions.CommentOptionCallback() {
            @Override
            public void onResult(int type, int result) {
                // Only type 1 is handled. Result 0 loads into the icon and result 1 removes the
                // item view; any other pair is ignored.
                if (type == 1) {
                    if (result == 0) {
                        ImageLoader.load(layout.activity, "", icon);
                    } else if (result == 1) {
                        layout.layoutContainer.removeView(itemView);
                    }
                }
            }
        });
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
