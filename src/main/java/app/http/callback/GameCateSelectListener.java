package app.http.callback;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.widget.GameCateLayout;

import lib.core.base.event.rx.bus.EventBus;

public class GameCateSelectListener implements GameCateLayout.CateSelectListener {

    public final BtnBtGameListActivity activity;

    public GameCateSelectListener(BtnBtGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCateSelected(BeanIdTitle cate) {
        // A null selection is ignored.
        if (cate == null) return;
        activity.sizeFilter.hide();
        // typeId is set before game_list is posted so receivers read the new value. Then the first
        // page is shown.
        activity.typeId = cate.getId();
        EventBus.accept("game_list");
        activity.viewPager.setCurrentItem(0);
    }
}
