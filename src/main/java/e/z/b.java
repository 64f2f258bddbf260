package e.z;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import lib.core.common.widget.slide.back.SlideConfig;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Small static helpers: dp, margins, navigation and status bar, swipe-back, text and RSA.
 */
public class b {

    /**
     * dp to px with the system display density.
     */
    public static int i(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the view's margins to 0, 0, 0, bottom.
     */
    public static void K(View view, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(0, 0, 0, bottom);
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
        return realSize.x != size.x || realSize.y != size.y;
    }

    /**
     * Lets the activity be closed by dragging it from the left edge to the right, as the config says.
     */
    public static void c(Activity activity, SlideConfig config) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SlideBackLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        // The window background moves onto the sliding page, so the area it uncovers is see-through.
        content.setBackgroundDrawable(decor.getBackground());
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SlideBackLayout layout = new SlideBackLayout(activity, config);
        layout.addView(content);
        decor.addView(layout, 0);
    }

    /**
     * Status bar height in px.
     */
    public static int y(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The keyword without surrounding spaces; "" for null.
     */
    public static String o(String keyword) {
        return keyword == null ? "" : keyword.trim();
    }

    /**
     * The HTML text as a Spanned; null gives an empty one.
     */
    public static Spanned p(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * Decrypts Base64 data that was encrypted with the private key, using the Base64 X.509 public
     * key (RSA/ECB/PKCS1Padding, block by block), as UTF-8 text.
     */
    public static String H(String data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey.replaceAll("\\s", ""), Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        int blockSize = ((RSAPublicKey) key).getModulus().bitLength() / 8;
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Holds the page; a drag from the left edge moves it right, over a layer of the config's colour
     * that fades as the page goes. Released past half way (or flung) the page leaves and the
     * activity finishes; otherwise it goes back.
     */
    static class SlideBackLayout extends FrameLayout {
        final Activity activity;
        final SlideConfig config;
        final ViewDragHelper dragHelper;
        float percent;

        SlideBackLayout(Activity activity, SlideConfig config) {
            super(activity);
            this.activity = activity;
            this.config = config;
            dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    return false;
                }

                @Override
                public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                    if (getChildCount() > 0) {
                        dragHelper.captureChildView(getChildAt(0), pointerId);
                    }
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                    percent = getWidth() == 0 ? 0 : (float) left / getWidth();
                    if (SlideBackLayout.this.config.listener != null) {
                        SlideBackLayout.this.config.listener.onSlideChange(percent);
                    }
                    invalidate();
                }

                @Override
                public void onViewReleased(View releasedChild, float xvel, float yvel) {
                    boolean close = xvel > dragHelper.getMinVelocity() * 5 || (xvel >= 0 && percent > 0.5f);
                    dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                    invalidate();
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    SlideConfig slideConfig = SlideBackLayout.this.config;
                    if (slideConfig.listener != null) {
                        slideConfig.listener.onSlideStateChanged(state);
                    }
                    if (state == ViewDragHelper.STATE_DRAGGING && slideConfig.translucent && Build.VERSION.SDK_INT >= 30) {
                        // the activity below shows through the uncovered area
                        SlideBackLayout.this.activity.setTranslucent(true);
                    }
                    if (state != ViewDragHelper.STATE_IDLE) {
                        return;
                    }
                    if (percent >= 1f) {
                        if (slideConfig.listener != null) {
                            slideConfig.listener.onSlideClosed();
                        }
                        if (!SlideBackLayout.this.activity.isFinishing()) {
                            SlideBackLayout.this.activity.finish();
                        }
                        SlideBackLayout.this.activity.overridePendingTransition(0, 0);
                    } else if (percent <= 0f && slideConfig.listener != null) {
                        slideConfig.listener.onSlideOpened();
                    }
                }
            });
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
            setWillNotDraw(false);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return config.enabled && dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!config.enabled) {
                return super.onTouchEvent(event);
            }
            dragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            if (dragHelper.continueSettling(true)) {
                postInvalidateOnAnimation();
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (config.color != 0 && percent > 0f && getChildCount() > 0) {
                int alpha = (int) (Color.alpha(config.color) * (1f - percent));
                canvas.save();
                canvas.clipRect(0, 0, getChildAt(0).getLeft(), getHeight());
                canvas.drawColor((alpha << 24) | (config.color & 0xFFFFFF));
                canvas.restore();
            }
            super.dispatchDraw(canvas);
        }
    }
}
