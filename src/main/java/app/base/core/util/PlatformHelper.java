/*
 * Fills a LinearLayout with one small view per platform of a trade: a Glide-loaded icon, 18 dp
 * square, or a 12 sp TextView with the platform name when the icon is empty. The views are rebuilt
 * from scratch on every call, so calling it again for a recycled row replaces the old ones.
 */
package app.base.core.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanPlatform;
import com.bumptech.glide.Glide;

import java.util.List;

public class PlatformHelper {

    // One icon per platform of a trade (its name where it has no icon); no platforms hide the row.
    public static void showPlatforms(Activity activity, LinearLayout container, List<BeanPlatform> platforms) {
        // Cleared before the empty check so a reused container never keeps views from an earlier
        // call.
        container.removeAllViews();
        if (platforms == null || platforms.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // dp to pixels; the casts truncate, e.g. on a density of 2.625 the icon is 18*2.625 =
        // 47.25, so 47 px, and the gap 4*2.625 = 10.5, so 10 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (18 * density);
        int margin = (int) (4 * density);
        for (BeanPlatform platform : platforms) {
            View item;
            if (TextUtils.isEmpty(platform.getIcon())) {
                TextView tv = new TextView(activity);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setText(platform.getName());
                item = tv;
                // The name wraps its content instead of taking the fixed square, so it is not
                // clipped.
                item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                ImageView iv = new ImageView(activity);
                Glide.with(activity).load(platform.getIcon()).into(iv);
                item = iv;
                item.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            }
            ((LinearLayout.LayoutParams) item.getLayoutParams()).rightMargin = margin;
            container.addView(item);
        }
    }
}
