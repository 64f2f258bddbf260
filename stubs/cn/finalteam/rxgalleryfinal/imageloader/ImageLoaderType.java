// Stand-in for RxGalleryFinal's (cn.finalteam.rxgalleryfinal, not served) ImageLoaderType.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    /**
     * Only GLIDE is defined here; the library also lists other loaders.
     */
    GLIDE
}
