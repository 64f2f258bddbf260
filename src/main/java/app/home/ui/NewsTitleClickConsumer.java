/*
 * When a news title in the dynamic news layout is clicked, opens its title URL in the web view
 * screen, launched from the layout's context field.
 */
package app.home.ui;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.DynamicNewsLayout;

import io.reactivex.functions.Consumer;

public class NewsTitleClickConsumer implements Consumer<Object> {
    public final DynamicNewsLayout layout;
    public final BeanNews news;

    public NewsTitleClickConsumer(DynamicNewsLayout layout, BeanNews news) {
        this.layout = layout;
        this.news = news;
    }

    @Override
    public void accept(Object o) {
        WebViewActivity.start(layout.context, news.getTitleurl());
    }
}
