/*
 * Posted to a PhotoViewerActivity to hand its root background to the fading logic. It reads
 * activity.rootView and writes activity.backgroundDrawable, so rootView must be set before it
 * runs.
 */
package lib.core.base.photo;

import android.graphics.drawable.Drawable;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

/**
 * Run once the viewer's pages are laid out: takes the root view's background as the drawable that
 * fades with the image (onAlphaChange), fully opaque to start.
 */
public class FadingBackgroundSetup implements Runnable {

    public final PhotoViewerActivity activity;

    public FadingBackgroundSetup(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Drawable background = activity.rootView.getBackground();
        if (background != null) {
            // mutate gives this view its own drawable state, so later alpha changes do not alter
            // other views that share the background resource.
            activity.backgroundDrawable = background.mutate();
            activity.onAlphaChange(255);
        }
    }
}
