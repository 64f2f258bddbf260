/*
 * Supplies the banner widget with a new home banner holder each time a page holder is requested.
 */
package app.lorvotra.listener;

import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import lib.base.kit.widget.banner.PageFactory;
import lib.common.base.widget.banner.ViewHolder;

/**
 * 首页Banner ViewHolder工厂
 */
public class HomeBannerHolderFactory implements PageFactory<JBeanIndexIndex.BannerBean> {
    public HomeBannerHolderFactory(MainHomePageFragment.HomePageListener homePageListener) {
    }

    @Override
    public ViewHolder createHolder() {
        // Each call builds a new holder; none are cached here.
        return new MainHomePageFragment.BannerHolder();
    }
}
