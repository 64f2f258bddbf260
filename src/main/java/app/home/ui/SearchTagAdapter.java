/*
 * Adapts a list of games into tags, one per entry, each built by SearchTagLayout.createGameTag
 * from the game and its index.
 */
package app.home.ui;

import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.widget.SearchTagLayout;

import java.util.List;

public class SearchTagAdapter extends TagGroup.TagAdapter {
    public final SearchTagLayout layout;
    public final List list;

    public SearchTagAdapter(SearchTagLayout layout, List list) {
        this.layout = layout;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(String search, int i) {
        // Each element must be a BeanGame, because it is cast before the tag is built.
        return SearchTagLayout.createGameTag(layout, (BeanGame) list.get(i), i);
    }
}
