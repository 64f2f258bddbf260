/*
 * Consumer for a home-page click stream. The emitted item is ignored, and the service page is
 * opened through AppConfig using the activity the fragment is attached to.
 */
package app.lorvotra.listener;

import app.net.AppConfig;

import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import io.reactivex.functions.Consumer;

/**
 * 首页点击监听
 */
public class HomeServiceClickListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeServiceClickListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Any click opens the customer-service page from the fragment's host activity.
        AppConfig.openServicePage(MainHomePageFragment.getAttachedActivity(fragment));
    }
}
