/*
 * Runs on every scroll of the country list and sets the side bar's current letter from the pinyin
 * of the first visible country. This is the reverse of the letter listener, which moves the list
 * from the bar.
 */
package app.game.box.ui.account;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.account.CountryCodeActivity;

/**
 * Keeps the side bar's highlighted letter on the first country shown.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public final CountryCodeActivity activity;

    public ScrollListener(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        // NO_POSITION (-1) while the list is empty, or a position past the adapter's items, leaves
        // nothing to read, so the bar is left as it is.
        if (first < 0 || first >= activity.adapter.getItems().size()) {
            return;
        }
        BeanCountry country = activity.adapter.getItem(first);
        String pinyin = country == null ? null : country.getCountryPinYin();
        if (pinyin != null && pinyin.length() > 0) {
            // Only the first character is used, uppercased; for example, pinyin aodaliya
            // highlights A.
            activity.letterSideBar.setCurrentLetter(pinyin.substring(0, 1).toUpperCase());
        }
    }
}
