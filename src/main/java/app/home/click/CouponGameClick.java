/*
 * Click handler for a game in a home grid of coupon games. accept ignores its argument and opens
 * the game's detail screen from the holder's outer activity, picking the start overload by the
 * coupon count.
 */
package app.home.click;

import android.widget.ImageView;

import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanCouponGame;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class CouponGameClick implements Consumer<Object> {
    public final MainHomeAdapter.GridRecommendHolder holder;
    public final BeanCouponGame coupon;
    public final BeanGame game;
    public final ImageView cover;

    public CouponGameClick(MainHomeAdapter.GridRecommendHolder holder, BeanCouponGame coupon, BeanGame game, ImageView cover) {
        this.holder = holder;
        this.coupon = coupon;
        this.game = game;
        this.cover = cover;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Only a count of exactly zero uses the overload with two null extras. Any other count,
        // negative included, passes true instead.
        if (coupon.getCount() == 0) {
            GameDetailActivity.start(holder.outer.activity, game, cover, null, null);
        } else {
            GameDetailActivity.start(holder.outer.activity, game, cover, true);
        }
    }
}
