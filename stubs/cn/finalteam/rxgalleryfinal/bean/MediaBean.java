// Stand-in for RxGalleryFinal's (cn.finalteam.rxgalleryfinal, not served) MediaBean: one picked image.
package cn.finalteam.rxgalleryfinal.bean;

import java.io.Serializable;

/**
 * Only two paths are kept, while the library's MediaBean holds many more fields.
 */
public class MediaBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String originalPath;
    private String thumbnailSmallPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getThumbnailSmallPath() {
        return thumbnailSmallPath;
    }

    public void setThumbnailSmallPath(String thumbnailSmallPath) {
        this.thumbnailSmallPath = thumbnailSmallPath;
    }
}
