package app.home.ui;

import com.a3733.gamebox.ui.game.BtnMoreNewsActivity;
import com.a3733.gamebox.widget.GameNewsLayout;

import io.reactivex.functions.Consumer;

public class NewsMoreClickConsumer implements Consumer<Object> {
    public final GameNewsLayout layout;

    public NewsMoreClickConsumer(GameNewsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(Object o) {
        // Opens the more-news screen with the layout's news list, titled 资讯.
        BtnMoreNewsActivity.start(layout.getContext(), layout.newsList, "资讯");
    }
}
