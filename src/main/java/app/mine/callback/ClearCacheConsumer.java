/*
 * Handles a clear-cache tap on MineTabFragment. It first shows a confirmation dialog. The cache is
 * cleared only when the dialog's listener runs, and the size shown in the itemClearCache row is
 * then refreshed.
 */
package app.mine.callback;

import android.content.DialogInterface;

import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;

import common.view.ViewUtils;

import lib.common.base.util.StorageDirs;

import io.reactivex.functions.Consumer;

public class ClearCacheConsumer implements Consumer<Object> {

    public final MineTabFragment fragment;

    public ClearCacheConsumer(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        ViewUtils.showConfirmDialog(fragment.activity, "确定清除缓存？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // These steps run one after another in the click listener. The loading dialog is
                // dismissed right after the clear and the size read.
                ViewUtils.showLoadingDialog(fragment.activity, "请稍等……");
                StorageDirs.clearCache(fragment.activity);
                // The size is read again after clearing, so the row shows what remains.
                fragment.itemClearCache.getTvRight().setText(StorageDirs.getCacheSize(fragment.activity));
                ViewUtils.dismissLoadingDialog();
            }
        });
    }
}
