/*
 * A Glide RequestListener that watches image loads but does not act on them. The constructor
 * ignores its fragment argument and the class keeps no state.
 */
package app.ui.clicks;

import android.graphics.drawable.Drawable;

import com.a3733.gamebox.ui.MainMineOldFragment;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MineImageLoadListener implements RequestListener<Drawable> {
    public MineImageLoadListener(MainMineOldFragment fragment) {
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide go on to set the loaded resource on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, for example showing an error
        // placeholder set on the request.
        return false;
    }
}
