/*
 * Static UI helpers. Their only shared state is the loading dialog, kept in a static field so any
 * caller can show or dismiss it. The other helpers build dialogs that skip finishing activities,
 * convert sizes with the system display metrics, format counts and byte sizes, hash and
 * RSA-encrypt text, and blur bitmaps. attachSlideBack moves the decor's first child into a
 * SlideLayout, whose ViewDragHelper drags it from the left edge and finishes the activity once it
 * settles off screen.
 */
package common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

import javax.crypto.Cipher;

import common.ClickGuard;
import lib.core.common.widget.slide.back.OnSlideListener;
import lib.core.common.widget.slide.back.SlideConfig;

/**
 * UI helpers: the app-wide loading dialog, dialogs, sizes, formatting and the swipe-back page.
 */
public class ViewUtils {

    /**
     * Only one loading dialog exists at a time; it holds its activity until it is dismissed.
     */
    private static ProgressDialog loadingDialog;

    /**
     * Shows the one app-wide loading dialog on the given activity; a dialog still showing is
     * dismissed first. It cannot be cancelled by the user.
     */
    public static void showLoadingDialog(Context context, String message) {
        // Dismissing first means a second show never leaves the earlier dialog open with no
        // reference to it.
        dismissLoadingDialog();
        // Unwraps ContextWrapper layers until an Activity is found, because a dialog needs an
        // activity window. The self-reference check stops the loop when a wrapper's base is the
        // wrapper itself.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != context) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // For a non-activity or finishing context nothing is shown, and loadingDialog stays null.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
    }

    public static void showLoading(Context context, String message) {
        showLoadingDialog(context, message);
    }

    public static void dismissLoadingDialog() {
        // The field is cleared before dismissing, so the dialog is forgotten even when the dismiss
        // below is skipped.
        ProgressDialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Without an owner activity, the dialog's context is used. If that is a wrapper, the
        // instanceof check fails and dismiss goes ahead.
        Context context = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window has already left the window manager
        }
    }

    public static void hideLoading() {
        dismissLoadingDialog();
    }

    public static void dismissLoading() {
        dismissLoadingDialog();
    }

    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        showConfirmDialog(context, null, message, listener);
    }

    /**
     * OK runs the listener, 取消 only closes the dialog.
     */
    public static void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Only an Activity context is checked; any other context goes straight to the builder.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // Only the positive button gets the listener; the negative one has none and just closes
        // the dialog.
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener listener, String buttonText, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // Falls back to the same positive label as showConfirmDialog when buttonText is null.
        builder.setPositiveButton(buttonText != null ? buttonText : "确定", listener);
        builder.setCancelable(cancelable);
        builder.show();
    }

    public static void showTipDialog(Context context, String title, String message) {
        // A cancelable dialog with no listener, so the button only closes it.
        showMessageDialog(context, title, message, null, null, true);
    }

    public static void showListDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context).setItems(items, listener).show();
    }

    public static int dpToPx(float dp) {
        // Uses the system display metrics, not the app's Resources. With density 2.75, 10 dp gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int sp2px(float sp) {
        // SP scaling includes the user's font size setting; the result is rounded like dpToPx.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static int getStatusBarHeight(Resources resources) {
        // Looks up the platform dimension by name and returns 0 when it does not exist.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * @return {width, height} of the display in px
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Height becomes the screen width times ratio.
     */
    public static void setAspectRatio(Activity activity, View view, float ratio) {
        // The result is truncated: a 1080 px width with ratio 0.5625 gives 607.
        setHeight(view, (int) (getScreenSize(activity)[0] * ratio));
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view without params gets fresh ones with MATCH_PARENT width, then the height is
            // set.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static boolean isFastDoubleClick() {
        // Shares ClickGuard's process-wide time, so these calls also block clicks made through
        // ClickGuard directly.
        return ClickGuard.isFastDoubleClick();
    }

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }

    /**
     * 12000 → "1.2万"; below ten thousand the number itself.
     */
    public static String formatCount(long count) {
        // All negative counts also come back as plain numbers.
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            // 12000 gives 1.2 and so "1.2万"; 10000 gives "1.0", which is trimmed to "1万"; 99999
            // rounds to "10.0" and gives "10万". Locale.CHINA pins '.' as the decimal mark that
            // trimZero looks for.
            return trimZero(String.format(Locale.CHINA, "%.1f", count / 10000f)) + "万";
        }
        return trimZero(String.format(Locale.CHINA, "%.1f", count / 100000000f)) + "亿";
    }

    /**
     * Text that is not a whole number is returned as it is.
     */
    public static String formatCount(String count) {
        try {
            // Both a NumberFormatException and a null count's NullPointerException are caught, so
            // null comes back as null.
            return formatCount(Long.parseLong(count.trim()));
        } catch (RuntimeException e) {
            return count;
        }
    }

    private static String trimZero(String s) {
        // Only an exact ".0" ending is removed, so "1.5" stays as it is.
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /**
     * 1536 → "1.5KB", 12897485 → "12.3MB".
     */
    public static String formatSize(long bytes) {
        // Uses binary steps of 1024: 1536 / 1024 = 1.5. MB and KB keep one decimal, GB keeps two.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fKB", bytes / 1024f);
        }
        // The long literal keeps the product in long arithmetic when compared with bytes.
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB", bytes / (1024f * 1024));
        }
        return String.format(Locale.CHINA, "%.2fGB", bytes / (1024f * 1024 * 1024));
    }

    public static Spanned toSpanned(String html) {
        // null becomes empty text rather than being passed to Html.fromHtml.
        return Html.fromHtml(html == null ? "" : html);
    }

    public static String toKeyword(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * @return the MD5 of the UTF-8 bytes as hex
     */
    public static String hash(String text) {
        try {
            // Any failure, including a null text, is rethrown as IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF keeps negative bytes from sign-extending, so each byte becomes
                // exactly two uppercase hex digits and the result has 32 characters.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static PublicKey publicKey(String base64Key) throws Exception {
        // Spaces and line breaks are removed before decoding, so a key split over several lines
        // still decodes.
        byte[] keyBytes = Base64.decode(base64Key.replaceAll("\\s", ""), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * RSA/ECB/PKCS1Padding with the Base64 X.509 public key, in blocks as long as the key allows;
     * "" when encryption fails.
     */
    public static String rsaEncrypt(String text, String base64PublicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            PublicKey key = publicKey(base64PublicKey);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            // PKCS#1 v1.5 padding uses 11 bytes of each block. With a 2048-bit key, each 245-byte
            // chunk of text becomes 256 bytes of output, and the chunks are joined in order.
            int block = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Empty text skips the loop and yields the Base64 of no bytes.
            for (int i = 0; i < data.length; i += block) {
                out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reverses an encryption made with the matching private key: the Base64 text is decrypted
     * block by block with the public key.
     */
    public static String decryptByPublicKey(String base64Data, String base64PublicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        PublicKey key = publicKey(base64PublicKey);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = Base64.decode(base64Data.replaceAll("\\s", ""), Base64.DEFAULT);
        // Encrypted blocks are the full modulus length, for example 256 bytes for a 2048-bit key,
        // so the data is cut at that size.
        int block = ((RSAPublicKey) key).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        // The blocks are joined before UTF-8 decoding, so a character whose bytes span two blocks
        // stays intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Box blur run three times over the pixels (close to a gaussian); radius in px.
     */
    public static Bitmap blur(Context context, Bitmap source, float radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The radius is rounded and kept at least 1; each pixel averages a window of 2r + 1 pixels
        // along the line.
        int r = Math.max(1, Math.round(radius));
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        // Each pass blurs horizontally into buffer and then vertically back into pixels, so the
        // result ends up in pixels. The cost per pass grows with width × height × radius.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, r, true);
            boxBlur(buffer, pixels, w, h, r, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels that were
                // summed. With r = 2 at i = 0, k runs from 0 to 2 and n is 3, so edges average
                // fewer pixels instead of mixing in black.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha values above 127 from turning negative.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Integer division truncates each channel's average.
                out[idx] = Color.argb(a / n, red / n, g / n, b / n);
            }
        }
    }

    /**
     * Wraps the window content so a drag from the left edge slides the page away; sliding it
     * fully away closes the activity.
     */
    public static void attachSlideBack(Activity activity, SlideConfig config) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A decor with no children is left as it is.
        if (decor.getChildCount() == 0) {
            return;
        }
        // The content is taken out and the wrapper goes back in at index 0, so the other decor
        // children keep their order above it.
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        SlideLayout layout = new SlideLayout(activity, config, content);
        decor.addView(layout, 0);
    }

    /**
     * Holds the moved content as its only child and draws a scrim in the uncovered strip to its
     * left while it is being dragged.
     */
    private static class SlideLayout extends FrameLayout {
        private final Activity activity;
        private final SlideConfig config;
        private final View content;
        private final ViewDragHelper dragHelper;
        private final Paint scrimPaint = new Paint();
        private float percent;

        SlideLayout(Activity activity, SlideConfig config, View content) {
            super(activity);
            this.activity = activity;
            this.config = config;
            this.content = content;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setWillNotDraw(false);
            dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
            // Only drags that begin at the left edge are tracked.
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!config.enabled) {
                return false;
            }
            try {
                // Returns true once an edge drag has captured the content, which takes the gesture
                // away from the children.
                return dragHelper.shouldInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                // a pointer id that the helper has not seen (multi-touch); not a drag
                return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!config.enabled) {
                return super.onTouchEvent(event);
            }
            // Returning true keeps the rest of the gesture coming to this layout.
            dragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            // Drives the settle animation after release, one frame at a time, until the helper
            // reports it has finished.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The scrim covers only the uncovered strip and fades out as percent goes to 1: a
            // colour alpha of 153 at percent 0.4 gives 91.
            if (config.color != 0 && content.getLeft() > 0) {
                int alpha = (int) (Color.alpha(config.color) * (1 - percent));
                // Keeps the RGB of config.color and replaces only its alpha bits.
                scrimPaint.setColor((config.color & 0x00FFFFFF) | (alpha << 24));
                canvas.drawRect(0, 0, content.getLeft(), getHeight(), scrimPaint);
            }
            super.dispatchDraw(canvas);
        }

        private class DragCallback extends ViewDragHelper.Callback {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Nothing is captured by a direct touch; only onEdgeDragStarted captures the
                // content, so touches elsewhere reach the page.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                dragHelper.captureChildView(content, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper treat horizontal movement as a drag.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The content stays between 0 and the full width, so it can never be dragged to
                // the left of its resting place.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // percent is 0 at rest and 1 when the content is fully off screen; a zero width
                // counts as 0.
                percent = getWidth() == 0 ? 0 : left / (float) getWidth();
                invalidate();
                OnSlideListener listener = config.listener;
                if (listener != null) {
                    listener.onSlideChange(percent);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int width = getWidth();
                // The page closes on a fling faster than five times the minimum velocity, or when
                // released past half the width. With a 1080 px width, a slow release at 600 closes
                // it and one at 400 springs back.
                boolean close = xvel > dragHelper.getMinVelocity() * 5 || releasedChild.getLeft() > width / 2;
                dragHelper.settleCapturedViewAt(close ? width : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                OnSlideListener listener = config.listener;
                if (listener != null) {
                    listener.onSlideStateChanged(state);
                }
                // On Android R and later, the window turns translucent while dragging so that what
                // lies beneath it can show through.
                if (state == ViewDragHelper.STATE_DRAGGING && config.translucent
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.setTranslucent(true);
                }
                // The open and close handling below runs only once the content has settled.
                if (state != ViewDragHelper.STATE_IDLE) {
                    return;
                }
                // A page dragged back to 0 turns opaque again before listeners hear it is open.
                if (content.getLeft() == 0) {
                    if (config.translucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.setTranslucent(false);
                    }
                    if (listener != null) {
                        listener.onSlideOpened();
                    }
                } else if (content.getLeft() >= getWidth()) {
                    if (listener != null) {
                        listener.onSlideClosed();
                    }
                    // Finishes only once; the zero transition keeps a second exit animation from
                    // playing after the slide.
                    if (!activity.isFinishing()) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }
        }
    }
}
