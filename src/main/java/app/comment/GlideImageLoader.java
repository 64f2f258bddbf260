package app.comment;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import picker.engine.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    public static GlideImageLoader instance;

    /**
     * The loader is created on the first call, and later calls return the same one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(Context context, String resource, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(resource).into(imageView);
    }
}
