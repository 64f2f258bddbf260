/*
 * Click handler for a pager page that opens the captured URL in WebViewActivity, started from the
 * holder's outer context rather than an activity. accept ignores its argument.
 */
package app.pager.click;

import com.a3733.gamebox.adapter.pageradapter.ToutiaoViewPagerAdapter;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import io.reactivex.functions.Consumer;

public class WebLinkClick implements Consumer<Object> {
    public final ToutiaoViewPagerAdapter.PageHolder holder;
    public final String url;

    public WebLinkClick(ToutiaoViewPagerAdapter.PageHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void accept(Object o) throws Exception {
        WebViewActivity.start(holder.outer.context, url);
    }
}
