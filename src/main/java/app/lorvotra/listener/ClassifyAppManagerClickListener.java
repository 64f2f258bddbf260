/*
 * Opens the app manager screen from the category page when a click event arrives; the event value
 * is ignored, and the fragment's activity is used as the context for the start call.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

/**
 * 分类页应用管理点击监听
 */
public class ClassifyAppManagerClickListener implements Consumer<Object> {

    public final ClassifyFragment fragment;

    public ClassifyAppManagerClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        IntentUtils.start(fragment.activity, AppManagerActivity.class);
    }
}
