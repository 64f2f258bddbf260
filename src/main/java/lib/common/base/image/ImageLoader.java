/*
 * Every load goes through Glide after two steps: canLoad drops requests for a null view or a
 * finishing or destroyed activity, and model turns String sources into full urls with wrapUrl.
 * baseUrl is shared static state set by init, and relative paths stay unchanged until it is set.
 */
package lib.common.base.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import common.view.ViewUtils;

/**
 * Loads the app's images through Glide; a relative path is completed with baseUrl.
 */
public class ImageLoader {

    public static String baseUrl;

    public static void init(String baseUrl) {
        ImageLoader.baseUrl = baseUrl;
    }

    /**
     * @return url with baseUrl in front when it is a relative path
     */
    public static String wrapUrl(String url) {
        // Empty urls, an unset baseUrl and urls that carry a scheme are returned as given.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(baseUrl) || url.contains("://")) {
            return url;
        }
        // The slash is joined exactly once. Base "b/" with "/p.png" drops one slash to give
        // "b/p.png", base "b" with "p.png" adds one, and the two mixed cases just concatenate.
        if (baseUrl.endsWith("/") && url.startsWith("/")) {
            return baseUrl + url.substring(1);
        }
        if (!baseUrl.endsWith("/") && !url.startsWith("/")) {
            return baseUrl + "/" + url;
        }
        return baseUrl + url;
    }

    /**
     * @param suffix appended to the url, e.g. an image style "?x-oss-process=style/square_middle"
     * @return null when there is no url, so that the view is cleared
     */
    public static GlideUrl toImageSource(String url, String suffix) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The suffix is added after wrapping, so it follows the completed url; a null suffix adds
        // nothing.
        return new GlideUrl(wrapUrl(url) + (suffix == null ? "" : suffix));
    }

    private static boolean canLoad(Context context, ImageView view) {
        if (context == null || view == null) {
            return false;
        }
        // Contexts that are not activities, such as the application, always pass.
        return !(context instanceof Activity)
                || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private static Object model(Object source) {
        // Only Strings are wrapped; a GlideUrl already built by toImageSource passes through
        // unchanged.
        return source instanceof String ? wrapUrl((String) source) : source;
    }

    /**
     * @param source a url (String) or a GlideUrl; null clears the view
     */
    public static void loadImage(Context context, Object source, ImageView view) {
        if (!canLoad(context, view)) {
            return;
        }
        Glide.with(context).load(model(source)).into(view);
    }

    public static void load(Context context, Object source, ImageView view) {
        loadImage(context, source, view);
    }

    /**
     * Center-cropped with rounded corners.
     *
     * @param radius      corner radius in dp
     * @param placeholder drawable shown while loading and when loading fails
     */
    public static void loadRoundImage(Context context, Object source, ImageView view, float radius, int placeholder) {
        if (!canLoad(context, view)) {
            return;
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture.
        // Math.max keeps the px radius at least 1, so 0 dp still gives 1.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, ViewUtils.dpToPx(radius))))
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(model(source)).apply(options).into(view);
    }
}
