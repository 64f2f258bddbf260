/*
 * Creates a new card banner holder for each hot-gift carousel page; the holder is an inner class
 * of the list fragment, so it is built through that fragment instance.
 */
package app.http.callback;

import com.a3733.gamebox.bean.BeanCard;

import lib.common.base.widget.banner.ViewHolder;
import lib.base.kit.widget.banner.PageFactory;

public class HotBannerPageFactory implements PageFactory<BeanCard> {

    public final BtnCardListCallback owner;

    public HotBannerPageFactory(BtnCardListCallback owner) {
        this.owner = owner;
    }

    @Override
    public ViewHolder createHolder() {
        return owner.fragment.new CardBannerHolder();
    }
}
