/*
 * Click handler for a page in the trade image pager. A video page starts the adapter's player, and
 * an image page opens a photo viewer over the adapter's image URLs.
 */
package app.pager.click;

import com.a3733.gamebox.adapter.pageradapter.TradeImageViewPagerAdapter;
import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import lib.core.base.photo.ImageInfo;

public class ImageViewerClick implements Consumer<Object> {
    public final TradeImageViewPagerAdapter.ImageHolder holder;
    public final boolean isVideo;
    public final String url;

    public ImageViewerClick(TradeImageViewPagerAdapter.ImageHolder holder, boolean isVideo, String url) {
        this.holder = holder;
        this.isVideo = isVideo;
        this.url = url;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (isVideo) {
            holder.outer.videoPlayer.startVideo();
            return;
        }

        // Null URLs are left out of the viewer list, but the start position is url's index in the
        // unfiltered imageUrls list.
        ArrayList<ImageInfo> listPhotoViewer = new ArrayList<>();
        for (String imgUrl : holder.outer.imageUrls) {
            if (imgUrl == null) continue;
            listPhotoViewer.add(new ImageInfo(imgUrl));
        }
        PhotoViewerActivity.start(holder.outer.activity, listPhotoViewer, holder.outer.imageUrls.indexOf(url));
    }
}
