/*
 * Opens the gift detail screen for a tapped hot-gift carousel page. The page model is cast to a
 * card, matching the hot card list the carousel is filled with, and its id selects the gift.
 */
package app.http.callback;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.index.BtnCardListFragment;

import lib.base.kit.widget.banner.ItemClickListener;

public class HotGiftItemClickListener implements ItemClickListener {

    public final BtnCardListCallback owner;

    public HotGiftItemClickListener(BtnCardListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, Object model) {
        BeanCard beanCard = (BeanCard) model;
        GameGiftDetailActivity.start(owner.fragment.activity, beanCard.getId());
    }
}
