/*
 * Editor action listener that starts a search with the argument "1", either from the IME search
 * action or from an Enter key press.
 */
package app.main.core.ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.a3733.gamebox.ui.game.SearchActivity;

/**
 * 键盘上的“搜索”键开始搜索
 */
public class SearchEditorListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the key-down Enter counts, so one press does not search twice; returning true
        // consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.startSearch("1");
            return true;
        }
        return false;
    }
}
