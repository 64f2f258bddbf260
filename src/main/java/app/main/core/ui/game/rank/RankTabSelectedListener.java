/*
 * Tab listener for the rank screen: it bolds a tab's text when selected and unbolds it when
 * deselected. Reselection changes nothing.
 */
package app.main.core.ui.game.rank;

import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 排行榜标签：选中的标签文字加粗，取消选中的恢复
 */
public class RankTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final GameRankMainActivity activity;

    public RankTabSelectedListener(GameRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setBold(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        setBold(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Only tabs whose custom view is a TextView are styled; other tabs stay as they are. Fake bold
     * changes the paint only, so invalidate is needed to redraw the text.
     */
    public final void setBold(TabLayout.Tab tab, boolean bold) {
        View view = tab.getCustomView();
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.getPaint().setFakeBoldText(bold);
            textView.invalidate();
        }
    }
}
