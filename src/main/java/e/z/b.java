/*
 * Static helpers that each make a single call: most pass straight to ViewUtils, while K and d do
 * their own work on the view and the display. No state is kept between calls, so they may be used
 * in any order.
 */
package e.z;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.Spanned;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import common.view.ViewUtils;

import lib.core.common.widget.slide.back.SlideConfig;

/**
 * Small static helpers: dp, margins, navigation and status bar, swipe-back, text and RSA.
 */
public class b {

    /**
     * dp to px with the system display density.
     */
    public static int i(float dp) {
        return ViewUtils.dpToPx(dp);
    }

    /**
     * Sets the view's margins to 0, 0, 0, bottom.
     */
    public static void K(View view, int bottom) {
        // The cast needs margin-capable layout params, such as a LinearLayout or FrameLayout child
        // has; other params throw ClassCastException. Left, top and right are reset to 0, not
        // kept.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(0, 0, 0, bottom);
        // Setting the params back is what makes the view lay out again with the new margin.
        view.setLayoutParams(params);
    }

    /**
     * Whether the screen shows an on-screen navigation bar: the real display is larger than the
     * part the app may use.
     */
    public static boolean d(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize leaves out the system decorations the app cannot use and getRealSize does not.
        // For example, real 1080×2340 against usable 1080×2214 differs in y and gives true, and a
        // bar at the side in landscape differs in x.
        return realSize.x != size.x || realSize.y != size.y;
    }

    /**
     * Lets the activity be closed by dragging it from the left edge to the right, as the config says.
     */
    public static void c(Activity activity, SlideConfig config) {
        ViewUtils.attachSlideBack(activity, config);
    }

    /**
     * Status bar height in px.
     */
    public static int y(Resources resources) {
        return ViewUtils.getStatusBarHeight(resources);
    }

    /**
     * The keyword without surrounding spaces; "" for null.
     */
    public static String o(String keyword) {
        return ViewUtils.toKeyword(keyword);
    }

    /**
     * The HTML text as a Spanned; null gives an empty one.
     */
    public static Spanned p(String html) {
        return ViewUtils.toSpanned(html);
    }

    /**
     * Decrypts Base64 data that was encrypted with the private key, using the Base64 X.509 public
     * key (RSA/ECB/PKCS1Padding, block by block), as UTF-8 text.
     */
    public static String H(String data, String publicKey) throws Exception {
        return ViewUtils.decryptByPublicKey(data, publicKey);
    }

}
