package lib.common.base.widget.banner;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner: makes the page view once, then fills it with the page's data.
 */
public interface ViewHolder {

    View createView(Context context);

    void updateUI(Context context, int position, Object data);
}
