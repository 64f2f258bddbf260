/*
 * Fills the list of accounts a user can pick for recycling. Each row shows the game icon and
 * title, the account nickname and a coloured status label. Tapping a row goes to
 * RecycleClickConsumer, which requests the top-up figures and then opens the recycle dialog
 * through PaySumResultCallback. channel, tradeType and tradeDialog live on the adapter so that
 * this callback can read the first two and store the dialog it builds.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import java.util.concurrent.TimeUnit;

public class BuyIxneLorRecycleSearchAdapter extends HMBaseAdapter<JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList> {


    public BuyIxneLorRecycleSearchAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Holds the most recent recycle dialog. It stays null until a pay-sum request succeeds with
     * data.
     */
    public TradeRecycleDialog tradeDialog;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_xiao_hao_all_player_choose_account_and_recycle));
    }

    public String channel;
    public String tradeType;

    /**
     * If this is not called before a row is tapped, the recycle dialog receives null for both
     * channel and tradeType.
     */
    public void setData(String channel, String tradeType) {
        this.channel = channel;
        this.tradeType = tradeType;
    }

    public class ViewHolder extends HMBaseViewHolder {

        // 供外部的点击与回调类访问所属适配器
        public final BuyIxneLorRecycleSearchAdapter adapter = BuyIxneLorRecycleSearchAdapter.this;

        @BindView(R.id.tvIxneLor)
        public TextView tvIxneLor;
        @BindView(R.id.tvIxneLorStatus)
        public TextView tvIxneLorStatus;
        @BindView(R.id.ivImgPic)
        public ImageView ivImgPic;
        @BindView(R.id.tvGameTitle)
        public TextView tvGameTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item = getItem(position);
            if (item == null) return;

            String gameTitle = item.getGameName();
            String gameIcon = item.getGameIcon();
            int ixnelorId = item.getId();
            String ixnelorNickname = item.getNickname();

            // A null or empty icon URL skips the load, which leaves the image view as it was.
            if (!TextUtils.isEmpty(gameIcon)) {
                ImageLoader.load(activity, gameIcon, ivImgPic);
            }
            tvGameTitle.setText(gameTitle);

            tvIxneLor.setText("小号: " + ixnelorNickname);
            BeanStatus statusInfo = item.getStatusInfo();
            if (statusInfo != null) {
                String color = statusInfo.getColor();
                String str = statusInfo.getStr();
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for others, so the colour string in the status info
                // must use one of them.
                tvIxneLorStatus.setTextColor(Color.parseColor(color));
                tvIxneLorStatus.setText(str);
            }

            // 查看回收 弹框
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new RecycleClickConsumer(this, item));
        }
    }
}
