package cn.melsavio.libraries.photoviewer;

import android.content.Context;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import lib.core.common.LibConfig;

/**
 * A DrawerLayout that swallows IllegalArgumentException thrown while intercepting touch events.
 */
public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    /**
     * An IllegalArgumentException from the superclass counts as no interception, so the touch goes
     * on to the child. The trace is printed only when LibConfig.debug is set.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            if (LibConfig.debug) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
