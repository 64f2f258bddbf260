/*
 * Opens the app manager screen from the game hall fragment's attached activity on click; the
 * navigation callback subscribes this listener to the download badge's clicks.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.MainLorvoTraFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

/**
 * 游戏大厅应用管理点击监听
 */
public class LorvoTraAppManagerClickListener implements Consumer<Object> {

    public final MainLorvoTraFragment fragment;

    public LorvoTraAppManagerClickListener(MainLorvoTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(MainLorvoTraFragment.getAttachedActivity(fragment), AppManagerActivity.class);
    }
}
