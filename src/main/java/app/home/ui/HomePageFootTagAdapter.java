/*
 * Tag adapter that turns a list of games into tag views: the count is the list size, and each
 * position's view is built by HomePageFootLayout.createView.
 */
package app.home.ui;

import android.view.View;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.widget.HomePageFootLayout;

import java.util.List;

public class HomePageFootTagAdapter extends TagGroup.TagAdapter {
    public final HomePageFootLayout layout;
    public final List bean;

    public HomePageFootTagAdapter(HomePageFootLayout layout, List bean) {
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean.size();
    }

    @Override
    public View getView(String s, int position) {
        // Each element must be a BeanGame, or this cast throws ClassCastException. The tag string
        // argument is not used.
        return HomePageFootLayout.createView(layout, (BeanGame) bean.get(position));
    }
}
