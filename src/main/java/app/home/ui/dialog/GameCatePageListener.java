/*
 * Forwards a category tap in the game category dialog to the owning fragment's type listener, then
 * closes the dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.adapter.homepage.GameCateClassAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.lorvotra.MainLorvoTraFragment;
import com.a3733.gamebox.widget.dialog.GameCateDialog;

import app.lorvotra.listener.LorvoTraCateListener;

public class GameCatePageListener implements GameCateClassAdapter.OnClassClickListener {
    public final GameCateDialog dialog;

    public GameCatePageListener(GameCateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabClick(int position, BeanIdTitle title) {
        // dialog.listener must be a LorvoTraCateListener, and its fragment is read without a null
        // check. A null typeListener only skips the callback.
        if (dialog.listener != null) {
            MainLorvoTraFragment fragment = ((LorvoTraCateListener) dialog.listener).fragment;
            if (fragment.typeListener != null) {
                fragment.typeListener.onPageSelect(position, title);
            }
        }
        // Dismiss runs whether or not a listener was set.
        dialog.dismiss();
    }
}
