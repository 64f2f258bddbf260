/*
 * A single static call that delegates to MenuItemCompat, so callers get the androidx
 * ActionProvider type rather than the framework one.
 */
package support.menu;

import android.view.MenuItem;

import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;

/**
 * The action provider a menu item declares with app:actionProviderClass.
 */
public class MenuItemHelper {

    public static ActionProvider getActionProvider(MenuItem item) {
        return MenuItemCompat.getActionProvider(item);
    }
}
