/*
 * Plain data holder for one viewer image. Its bounds are stored as four ints and turned back into
 * a Rect on demand.
 */
package lib.core.base.photo;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * One image of the photo viewer: where to load it from (a url or a local file path), an optional
 * smaller image to show first, and the bounds its thumbnail had on screen, which the viewer zooms
 * from and back to. Kept Serializable for the "images" extra, so the bounds are stored as numbers.
 */
public class ImageInfo implements Serializable {
    /**
     * A fixed serial version lets serialized extras still be read after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public String path;
    public String thumbPath;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ImageInfo() {
    }

    public ImageInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public Rect getVisibleRect() {
        // Returns a new Rect on each call, so changing it leaves the stored bounds untouched; an
        // image whose bounds were never set gives an empty 0,0,0,0 rect.
        return new Rect(left, top, right, bottom);
    }

    public void setVisibleRect(Rect rect) {
        if (rect == null) {
            // A null rect stores empty bounds, the same as a never-set image.
            left = top = right = bottom = 0;
        } else {
            left = rect.left;
            top = rect.top;
            right = rect.right;
            bottom = rect.bottom;
        }
    }
}
