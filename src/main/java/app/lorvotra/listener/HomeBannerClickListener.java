/*
 * Handles a click on one home banner and is bound to the banner data and the holder that shows it.
 * A banner without a type opens game details for its id and logs a banner-click event. A typed
 * banner is turned into a push ad and passed to the shared push-ad handler. Both paths pass the
 * holder's image and the banner's title image.
 */
package app.lorvotra.listener;

import android.app.Activity;
import android.text.TextUtils;

import app.comment.AppHelper;
import app.core.Analytics;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

import io.reactivex.functions.Consumer;

/**
 * 首页Banner点击监听
 */
public class HomeBannerClickListener implements Consumer<Object> {

    public final JBeanIndexIndex.BannerBean banner;
    public final MainHomePageFragment.BannerHolder owner;

    public HomeBannerClickListener(MainHomePageFragment.BannerHolder owner, JBeanIndexIndex.BannerBean banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void accept(Object o) {
        if (TextUtils.isEmpty(banner.getType())) {
            // A typeless banner with no id has no target, so the click is dropped.
            if (TextUtils.isEmpty(banner.getId())) {
                return;
            }
            Analytics.INSTANCE.onEvent(owner.context, "ad_click_banner");
            BeanGame game = new BeanGame();
            game.setId(banner.getId());
            GameDetailActivity.start((Activity) owner.context, game, null, owner.image, banner.getTitleimg());
        } else {
            BeanPushAd ad = new BeanPushAd();
            ad.setTitle(banner.getTitle());
            ad.setDesc(banner.getTitle());
            ad.setTuiType(banner.getType());
            // The extra field is copied into both the type id and the URL.
            ad.setTuiTypeId(banner.getExtra());
            ad.setUrl(banner.getExtra());
            AppHelper.handlePushAd(owner.context, ad, null, null, owner.image, banner.getTitleimg());
        }
    }
}
