/*
 * Handles a tap on one home-page banner and routes it by the banner's own fields. A banner with no
 * type opens the game detail screen for its id and logs an ad-click event. A typed banner is
 * repackaged as a push-ad bean and passed to the shared push-ad handler. The holder supplies the
 * activity and tag that both paths need.
 */
package app.http.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;

import app.comment.AppHelper;
import app.core.Analytics;

import io.reactivex.functions.Consumer;

public class BannerClickConsumer implements Consumer<Object> {

    public final JBeanIndexIndex.BannerBean banner;
    public final TabJingxuanFragment.BannerHolder fragment;

    public BannerClickConsumer(TabJingxuanFragment.BannerHolder fragment, JBeanIndexIndex.BannerBean banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void accept(Object o) {
        // No type means the banner points straight at a game; without an id there is nothing to
        // open, so the tap is ignored and no event is logged.
        if (TextUtils.isEmpty(banner.getType())) {
            if (TextUtils.isEmpty(banner.getId())) return;
            Analytics.INSTANCE.onEvent(fragment.activity, "ad_click_banner");
            BeanGame game = new BeanGame();
            game.setId(banner.getId());
            GameDetailActivity.start((Activity) fragment.activity, game, null, fragment.tag, banner.getTitleimg());
        } else {
            // The extra field fills both the target id and the URL, and the title fills both the
            // title and the description.
            BeanPushAd beanPushAd = new BeanPushAd();
            beanPushAd.setTitle(banner.getTitle());
            beanPushAd.setDesc(banner.getTitle());
            beanPushAd.setTuiType(banner.getType());
            beanPushAd.setTuiTypeId(banner.getExtra());
            beanPushAd.setUrl(banner.getExtra());
            AppHelper.handlePushAd(fragment.activity, beanPushAd, null, null, fragment.tag, banner.getTitleimg());
        }
    }
}
