// Stand-in for RxGalleryFinal's (cn.finalteam.rxgalleryfinal, not served) IRadioImageCheckedListener.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    void cropAfter(Object t);

    boolean isActivityFinish();
}
