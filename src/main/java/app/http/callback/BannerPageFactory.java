/*
 * Supplies banner page holders to the home carousel: each call returns a new fragment
 * BannerHolder, and the callback passed to the constructor is not kept.
 */
package app.http.callback;

import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;

import lib.common.base.widget.banner.ViewHolder;
import lib.base.kit.widget.banner.PageFactory;

public class BannerPageFactory implements PageFactory<JBeanIndexIndex.BannerBean> {

    public BannerPageFactory(JingxuanIndexCallback callback) {
    }

    @Override
    public ViewHolder createHolder() {
        return new TabJingxuanFragment.BannerHolder();
    }
}
