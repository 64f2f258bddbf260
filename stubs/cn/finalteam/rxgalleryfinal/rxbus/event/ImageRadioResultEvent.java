// Stand-in for RxGalleryFinal's (cn.finalteam.rxgalleryfinal, not served) ImageRadioResultEvent:
// the image picked in single mode.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class ImageRadioResultEvent extends BaseResultEvent {
    private final MediaBean mediaBean;

    public ImageRadioResultEvent(MediaBean bean) {
        this.mediaBean = bean;
    }

    public MediaBean getResult() {
        return mediaBean;
    }
}
