package app.lorvotra.listener;

import com.a3733.gamebox.ui.lorvotra.MainLorvoTraFragment;
import com.a3733.gamebox.ui.lorvotra.MainLorvoTraTypeFragment.MainLorvoTraTypeListener;
import com.a3733.gamebox.widget.dialog.GameCateDialog;

import io.reactivex.functions.Consumer;

/**
 * 游戏大厅分类点击监听
 */
public class LorvoTraCateClickListener implements Consumer<Object> {

    public final MainLorvoTraFragment fragment;

    public LorvoTraCateClickListener(MainLorvoTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The dialog is built once with the typeList it sees then. Reassigning typeList later does
        // not reach it.
        if (fragment.cateDialog == null) {
            fragment.cateDialog = new GameCateDialog(fragment.activity, fragment.typeList);
            fragment.cateDialog.setOnGameCateSelectedListener(new LorvoTraCateListener(fragment));
        }
        // Marks the current outer tab and the inner pager's page. With no type listener the inner
        // index is 0, and a set listener must be a MainLorvoTraTypeListener.
        fragment.cateDialog.setSelect(fragment.viewPager.getCurrentItem(),
                fragment.typeListener == null
                        ? 0 : ((MainLorvoTraTypeListener) fragment.typeListener).typeFragment.viewPager.getCurrentItem());
        fragment.cateDialog.show();
    }
}
