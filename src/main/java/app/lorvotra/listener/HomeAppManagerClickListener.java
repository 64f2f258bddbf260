/*
 * Opens the app manager screen from the home page on click, using the activity the home fragment
 * is attached to as the start context; the click value is not used.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

/**
 * 首页应用管理点击监听
 */
public class HomeAppManagerClickListener implements Consumer<Object> {

    public final MainHomePageFragment fragment;

    public HomeAppManagerClickListener(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(MainHomePageFragment.getAttachedActivity(fragment), AppManagerActivity.class);
    }

}
