/*
 * Groups, in PopupParams, the plain values a popup builder fills in before making the window;
 * neither class has any logic.
 */
package lib.core.base.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Settings of a popup window built by CommonPopupWindowUtils.Builder.
 */
public class PopupController {

    public static class PopupParams {
        /**
         * Layout inflated as the content when view is null.
         */
        public int layoutResId;
        /**
         * Content view; takes the place of layoutResId.
         */
        public View view;
        /**
         * Window width and height as passed by the builder; no default is set, so both start at 0.
         */
        public int width;
        public int height;
        /**
         * Window background; null for none.
         */
        public Drawable background;
        public boolean focusable;
        /**
         * Whether a touch outside the popup closes it.
         */
        public boolean outsideTouchable;
        /**
         * Starts true, unlike the other flags, so a popup receives touches unless the builder
         * turns this off.
         */
        public boolean touchable = true;
        /**
         * Window animation style; 0 for the default.
         */
        public int animationStyle;
        /**
         * Whether the activity behind is dimmed to backgroundLevel while the popup shows.
         */
        public boolean showBackground;
        /**
         * Alpha of the activity window behind the popup, 0..1; 1 leaves it undimmed.
         */
        public float backgroundLevel = 1.0f;
        /**
         * Marks a popup whose listener wires the content's child views (the listener is called
         * whenever one is given).
         */
        public boolean hasChildViewListener;
    }
}
