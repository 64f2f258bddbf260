/*
 * Forwards each click on its view to DynamicNewsLayout's static handleClick, passing the layout
 * given at construction.
 */
package app.home.ui;

import android.view.View;

import com.a3733.gamebox.widget.DynamicNewsLayout;

public class DynamicNewsClickListener implements View.OnClickListener {
    public final DynamicNewsLayout layout;

    public DynamicNewsClickListener(DynamicNewsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        DynamicNewsLayout.handleClick(layout);
    }
}
