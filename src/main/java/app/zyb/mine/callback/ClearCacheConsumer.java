/*
 * An Rx consumer behind the clear-cache entry on the mine tab. It asks for confirmation first and,
 * once confirmed, clears the app cache and updates the item's right-hand label with the new cache
 * size.
 */
package app.zyb.mine.callback;

import android.content.DialogInterface;

import com.a3733.gamebox.zyb.mine.MineZybTabFragment;

import common.view.ViewUtils;

import lib.common.base.util.StorageDirs;

import io.reactivex.functions.Consumer;

public class ClearCacheConsumer implements Consumer<Object> {

    private final MineZybTabFragment fragment;

    public ClearCacheConsumer(MineZybTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // Nothing is deleted until the positive button of the confirmation dialog is pressed.
        ViewUtils.showConfirmDialog(MineZybTabFragment.getDialogContext(fragment)
                , "确定清除缓存？", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading indicator is shown, the cache is cleared, the size is
                        // re-read and the indicator is dismissed, all in order inside this click
                        // handler. As a result, the label shows the size measured after clearing.
                        ViewUtils.showLoading(MineZybTabFragment.getLoadingContext(fragment), "请稍等……");
                        StorageDirs.clearCache(fragment.activity);
                        fragment.itemClearCache.getTvRight().setText(StorageDirs.getCacheSize(fragment.activity));
                        ViewUtils.dismissLoading();
                    }
                });
    }

}
