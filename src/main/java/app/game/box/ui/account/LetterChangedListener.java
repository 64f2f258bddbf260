/*
 * Serves the country picker's letter side bar. Each touched letter appears in the activity's
 * overlay text, and the adapter's items are scanned in order for the first country whose pinyin
 * starts with that letter. That country is scrolled into view, and releasing the bar hides the
 * overlay.
 */
package app.game.box.ui.account;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.account.CountryCodeActivity;
import com.a3733.gamebox.widget.LetterSideBar;

import java.util.List;

/**
 * A letter touched on the side bar shows big in the middle of the screen and scrolls the country
 * list to the first country under it.
 */
public class LetterChangedListener implements LetterSideBar.OnLetterChangedListener {

    public final CountryCodeActivity activity;

    public LetterChangedListener(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        activity.tvShowCountry.setText(letter);
        activity.tvShowCountry.setVisibility(View.VISIBLE);
        List<BeanCountry> items = activity.adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            String pinyin = items.get(i).getCountryPinYin();
            // Only the pinyin is uppercased, so it matches an uppercase letter whatever its own
            // case. When nothing matches, the list stays put while the letter still shows.
            if (pinyin != null && pinyin.toUpperCase().startsWith(letter)) {
                RecyclerView.LayoutManager manager = activity.recyclerView.getLayoutManager();
                // A linear layout puts the match at the very top with offset 0; other managers
                // only scroll it somewhere into view.
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    activity.recyclerView.scrollToPosition(i);
                }
                break;
            }
        }
    }

    @Override
    public void onTouchReleased() {
        activity.tvShowCountry.setVisibility(View.GONE);
    }
}
