/*
 * Supplies the ViewSwitcher with a new view inflated from switcher_gold, with no parent, each time
 * the switcher calls makeView, using the context given at construction.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;
import android.widget.ViewSwitcher;

import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.mjb.spqsy.R;

public class GoldRewardViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public GoldRewardViewFactory(GoldRewardSwitcher switcher, Context context) {
        this.context = context;
    }

    @Override
    public View makeView() {
        return View.inflate(context, R.layout.switcher_gold, null);
    }
}
