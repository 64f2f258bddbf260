/*
 * Updates the hot-gift title to the card on the newly selected carousel page. It holds the same
 * list that was given to the carousel, so the page index maps directly to a card; the other pager
 * callbacks do nothing.
 */
package app.http.callback;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.bean.BeanCard;

import java.util.List;

public class HotGiftPageListener implements ViewPager.OnPageChangeListener {

    public final BtnCardListCallback owner;
    public final List cards;

    public HotGiftPageListener(BtnCardListCallback owner, List cards) {
        this.owner = owner;
        this.cards = cards;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {
        // A null title view turns page changes into a no-op.
        if (owner.fragment.tvHotGiftTitle != null) {
            owner.fragment.tvHotGiftTitle.setText(((BeanCard)cards.get(index)).getTitle());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
