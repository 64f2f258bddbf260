package app.home.ui.dialog;

import com.a3733.gamebox.adapter.homepage.GameCateClassAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.widget.dialog.GameCateDialog;

import app.lorvotra.listener.LorvoTraCateListener;

public class GameCateTabClickListener implements GameCateClassAdapter.OnClassClickListener {
    public final GameCateDialog dialog;

    public GameCateTabClickListener(GameCateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabClick(int position, BeanIdTitle title) {
        // The listener must be a LorvoTraCateListener, or the cast throws. The pager moves to the
        // tapped tab before the dialog closes.
        if (dialog.listener != null) {
            ((LorvoTraCateListener) dialog.listener).fragment.viewPager.setCurrentItem(position);
        }
        dialog.dismiss();
    }
}
