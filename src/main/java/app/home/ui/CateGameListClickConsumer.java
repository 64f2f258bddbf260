/*
 * Click handler that opens BtnBtGameListActivity for a game category. The constructor stores the
 * host activity, the tag data and the category bean, and accept picks one of two start overloads
 * by type.
 */
package app.home.ui;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.widget.HomePageGameCateLayout;

import io.reactivex.functions.Consumer;

public class CateGameListClickConsumer implements Consumer<Object> {
    public final int type;
    public final Activity activity;
    public final String tagName;
    public final String tagId;
    public final BeanGameCate cate;

    public CateGameListClickConsumer(HomePageGameCateLayout layout, int type, Activity activity, String tagName, String tagId, BeanGameCate cate) {
        this.type = type;
        this.activity = activity;
        this.tagName = tagName;
        this.tagId = tagId;
        this.cate = cate;
    }

    @Override
    public void accept(Object o) {
        // Any type other than 1 passes the fixed "0" in place of the tag name, plus the category
        // bean. Type 1 passes only the tag name and tag id.
        if (type != 1) {
            BtnBtGameListActivity.start(activity, "0", tagId, cate);
        } else {
            BtnBtGameListActivity.start(activity, tagName, tagId);
        }
    }
}
