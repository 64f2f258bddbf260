/*
 * Empty-layout callback for the search result page that keeps the tip text view; the fragment
 * argument is accepted but not stored.
 */
package app.game.detail;

import android.widget.TextView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.ui.game.SearchResultFragment;

public class EmptyTipRetryListener implements HMEmptyLayout.Callback {
    public final TextView tipView;

    public EmptyTipRetryListener(SearchResultFragment fragment, TextView tipView) {
        this.tipView = tipView;
    }
}
