/*
 * Shows a list of trades, one row per BeanIxneLorTrade, with the game's name and picture, the
 * server area, the formatted pay time and the price. Tapping a row opens IxneLorDetailActivity for
 * that trade. onCreate inflates item_ixnelor_bargin into a ViewHolder whose view fields
 * ButterKnife fills, and bind then fills those views from the item at the given position. Image
 * loading and navigation both use the activity held by the base adapter.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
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
import lib.common.base.util.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BarginIxneLorAdapter extends HMBaseAdapter<BeanIxneLorTrade> {

    /**
     * footerEnabled belongs to HMBaseAdapter; it is set right after super so that it is in place
     * before any row is laid out.
     */
    public BarginIxneLorAdapter(Activity activity) {
        super(activity);

        // The footer is always on here. In BuyIxneLorAdapter the caller decides.
        footerEnabled = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, so viewType is ignored.
        return new ViewHolder(inflateItemView(parent, R.layout.item_ixnelor_bargin));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivImgPic)
        public ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;
        @BindView(R.id.tvGameServer)
        public TextView tvGameServer;
        @BindView(R.id.tvPutOnDays)
        public TextView tvPutOnDays;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; bind below relies on all of them being
            // non-null.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bind(int position) {
            // When the item is null, no view is set, so a reused holder keeps its earlier text and
            // picture, and the click listener below is still attached with that null trade.
            final BeanIxneLorTrade trade = getItem(position);
            if (trade != null) {
                long payTime = trade.getPayTime();
                float price = trade.getPrice();
                String gameArea = trade.getGameArea();
                BeanGame game = trade.getGame();
                // Without a game, the name and picture views keep what they showed before.
                if (game != null) {
                    String gameName = game.getTitle();
                    String titlePic = game.getTitlepic();
                    tvGameName.setText(gameName);
                    if (!TextUtils.isEmpty(titlePic)) {
                        // 本站图片追加缩略图样式参数
                        String netUrl = !TextUtils.isEmpty(titlePic) && titlePic.contains("gamecdn.example")
                                && !titlePic.contains("?x-oss-process=")
                                ? titlePic + "?x-oss-process=style/square_middle" : titlePic;
                        // netUrl is titlePic with ?x-oss-process=style/square_middle appended when
                        // it points at gamecdn.example and has no such parameter yet, e.g.
                        // .../a.png becomes .../a.png?x-oss-process=style/square_middle; any other
                        // URL is loaded unchanged.
                        ImageLoader.load(activity, netUrl, ivImgPic);
                    }
                }

                // String concatenation turns a null area into the text null.
                tvGameServer.setText("区服：" + gameArea);
                tvPutOnDays.setText("成交时间: " + DateUtils.format(payTime, "yyyy-MM-dd HH:mm:ss"));
                // price is a float, so 30 is shown as ￥30.0.
                tvPrice.setText("￥" + price);
            }

            // A new click subscription is made on each bind. throttleFirst lets the first click
            // through and drops any others within the next 500 ms, so a double tap opens one
            // screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            IxneLorDetailActivity.startByTrade(activity, trade);

                            // When this list is shown inside IxneLorDetailActivity itself, the
                            // current detail screen is closed after the new one starts, so moving
                            // between trades does not stack detail screens.
                            if (activity instanceof IxneLorDetailActivity) {
                                activity.finish();
                            }
                        }
                    });
        }
    }
}
