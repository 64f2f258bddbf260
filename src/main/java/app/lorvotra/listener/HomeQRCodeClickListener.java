/*
 * Opens the QR code screen from the activity the home fragment is attached to whenever the click
 * stream emits; the emitted value is ignored.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import io.reactivex.functions.Consumer;

/**
 * 首页二维码点击监听
 */
public class HomeQRCodeClickListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeQRCodeClickListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        QRCodeActivity.start(MainHomePageFragment.getAttachedActivity(fragment));
    }
}
