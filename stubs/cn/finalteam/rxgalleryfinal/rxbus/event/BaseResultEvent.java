// Stand-in for RxGalleryFinal's (cn.finalteam.rxgalleryfinal, not served) BaseResultEvent.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}
