/*
 * Starts a search from the keyboard. Either the IME search action or an Enter key-down hides the
 * quick-search panel and submits with "1", and returns true so the event is consumed.
 */
package app.ui.sjw.listener;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;

/**
 * 键盘上的“搜索”键开始搜索
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchSjwActivity activity;

    public SearchEditorActionListener(SearchSjwActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so it is null-checked first. Only the key-down
        // counts, so the matching key-up falls through and returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.layoutQuickSearch.setVisibility(View.GONE);
            activity.submitSearch("1");
            return true;
        }
        return false;
    }
}
