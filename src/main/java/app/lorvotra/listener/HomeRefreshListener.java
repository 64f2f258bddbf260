package app.lorvotra.listener;

import app.net.AppConfig;

import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import io.reactivex.functions.Consumer;

/**
 * 首页点击监听
 */
public class HomeRefreshListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeRefreshListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Any click refreshes through AppConfig using the fragment's host activity.
        AppConfig.refresh(MainHomePageFragment.getAttachedActivity(fragment));
    }
}
