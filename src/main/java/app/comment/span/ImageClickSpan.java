/*
 * A clickable text span tied to one image URL: tapping it opens the photo viewer for that image,
 * and its text is drawn in the primary colour of the owning indented comment view.
 */
package app.comment.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;
import com.a3733.gamebox.widget.floorview.IndentChildView;

import lib.common.base.util.LogUtils;

public class ImageClickSpan extends ClickableSpan {

    private final IndentChildView view;
    private final String imageUrl;

    public ImageClickSpan(IndentChildView view, String imageUrl) {
        this.view = view;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View widget) {
        LogUtils.debug(IndentChildView.TAG, "getSpannableImage -> onClick");
        // The view's activity is the launching context, the second argument is null, and the URL
        // given at construction is the image shown.
        PhotoViewerActivity.start(view.activity, null, imageUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(view.colorPrimary);
    }

}
