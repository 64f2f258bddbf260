/*
 * Opens a web view on the news item's title URL when the item is clicked, launching from the news
 * layout's getContext().
 */
package app.home.ui;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.GameNewsLayout;

import io.reactivex.functions.Consumer;

public class NewsItemClickConsumer implements Consumer<Object> {
    public final GameNewsLayout layout;
    public final BeanNews news;

    public NewsItemClickConsumer(GameNewsLayout layout, BeanNews entity) {
        this.layout = layout;
        this.news = entity;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(layout.getContext(), news.getTitleurl());
    }
}
