/*
 * Creates each child of the toutiao switcher by inflating view_index_toutiao with the stored
 * context and no parent, returning a new view on every call.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.widget.ToutiaoSwitcher;
import com.mjb.spqsy.R;

public class ToutiaoViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public ToutiaoViewFactory(ToutiaoSwitcher switcher, Context context) {
        this.context = context;
    }

    @Override
    public View makeView() {
        return View.inflate(context, R.layout.view_index_toutiao, null);
    }
}
