/*
 * Opens the game list screen for one category when its item is clicked. The stored name and
 * numeric id are wrapped in a new BeanGameCate for the launch.
 */
package app.home.ui;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.widget.TabCategoryItem;

import io.reactivex.functions.Consumer;

public class CategoryClickConsumer implements Consumer<Object> {
    public final String name;
    public final int id;
    public final Activity activity;

    public CategoryClickConsumer(TabCategoryItem item, String name, int id, Activity activity) {
        this.name = name;
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        BeanGameCate cate = new BeanGameCate();
        cate.setTitle(name);
        // setId takes a String, so the int id is converted; for example, 12 becomes "12".
        cate.setId(String.valueOf(id));
        BtnBtGameListActivity.start(activity, "10001", name, false, cate);
    }
}
