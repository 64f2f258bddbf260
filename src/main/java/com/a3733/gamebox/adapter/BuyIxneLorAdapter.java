/*
 * Shows trades offered for sale, one row per BeanIxneLorTrade, with the trade title, game name, a
 * picture, the server area, price, and a line giving the account's age and paid sum. Tapping a row
 * opens IxneLorDetailActivity for that trade. onCreate inflates item_ixnelor_buy_new into a
 * ViewHolder that ButterKnife fills, and bind fills it from the item at the given position.
 * fixImageUrl is the shared rule for turning a picture URL into its thumbnail form.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BuyIxneLorAdapter extends HMBaseAdapter<BeanIxneLorTrade> {

    // 本站图片追加缩略图样式参数
    public static String fixImageUrl(BuyIxneLorAdapter adapter, String url) {
        // A gamecdn.example URL without an x-oss-process parameter gets
        // ?x-oss-process=style/square_middle appended, e.g. .../b.jpg becomes
        // .../b.jpg?x-oss-process=style/square_middle; empty, null or other URLs are returned as
        // given.
        return !TextUtils.isEmpty(url) && url.contains("gamecdn.example") && !url.contains("?x-oss-process=")
                ? url + "?x-oss-process=style/square_middle" : url;
    }

    public BuyIxneLorAdapter(Activity activity, boolean addFooter) {
        super(activity);
        // Whether the list shows the base adapter's footer is left to the caller.
        footerEnabled = addFooter;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_ixnelor_buy_new));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivImgPic)
        public ImageView ivImgPic;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;
        @BindView(R.id.tvGameServer)
        public TextView tvGameServer;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvGameRecharge)
        public TextView tvGameRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bind(final int position) {
            // When the item is null, no view is set, so a reused holder keeps its old contents,
            // and the click listener below still gets the null trade.
            final BeanIxneLorTrade trade = getItem(position);
            if (trade != null) {
                String title = trade.getTitle();
                trade.getShowDays();
                float price = trade.getPrice();
                String gameArea = trade.getGameArea();
                String paySum = trade.getPaySum();
                BeanGame game = trade.getGame();

                // Stays null when the trade has no game, which rules out the game-picture fallback
                // below.
                String gameImgPic = null;
                tvTitle.setText(title);
                if (game != null) {
                    String gameName = game.getTitle();
                    gameImgPic = game.getTitlepic();
                    tvGameName.setText(gameName);
                }

                List<String> images = trade.getImages();
                // The picture comes only from a non-empty image list: its first URL is loaded as a
                // rounded image, or the game picture is loaded if that first URL is empty. With an
                // empty list nothing is loaded, and the holder keeps its earlier picture.
                if (!images.isEmpty()) {
                    String url = images.get(0);
                    if (!TextUtils.isEmpty(url)) {
                        String netUrl = fixImageUrl(BuyIxneLorAdapter.this, url);
                        ImageLoader.loadRoundImage(activity,
                                netUrl, ivImgPic, 3.0F,
                                R.drawable.shape_place_holder);
                    } else if (!TextUtils.isEmpty(gameImgPic)) {
                        String netUrl = fixImageUrl(BuyIxneLorAdapter.this, gameImgPic);
                        ImageLoader.load(activity, netUrl, ivImgPic);
                    }
                }

                // Builds, for example, 该小号创建<font color=#FF8C05>30</font>天，实际充值<font
                // color=#FF8C05>100</font>元, so Html.fromHtml draws the day count and the paid sum
                // in #FF8C05. A null paySum is written as null.
                tvGameRecharge.setText(Html.fromHtml(new StringBuilder("该小号创建")
                        .append("<font color=#FF8C05>")
                        .append(trade.getXhDays())
                        .append("</font>")
                        .append("天，实际充值")
                        .append("<font color=#FF8C05>")
                        .append(paySum)
                        .append("</font>")
                        .append("元")
                        .toString()));
                tvGameServer.setText("区服：" + gameArea);
                // The float price prints with a decimal point, e.g. ￥12.0.
                tvPrice.setText("￥" + price);

            }

            // A subscription is added on each bind, and throttleFirst drops any further clicks for
            // 500 ms after the first. Unlike the Bargin list, this one does not close the current
            // screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            IxneLorDetailActivity.startByTrade(activity, trade);
                        }
                    });

        }
    }
}
