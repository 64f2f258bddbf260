/*
 * Shows the trades the user listed for sale in item_ixnelor_my_trade rows and runs the seller
 * actions. bind reads getStatus once and uses it to set which of the edit, change-price and
 * list/unlist buttons and which tips are visible; the click listeners use the same captured
 * status. Status changes go through changeTradeStatus and price changes through changePrice. Both
 * show a loading dialog and report back through RefreshCallback, which refreshes tradeFragment.
 * Edit and detail are started from tradeFragment with request code 2.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;
import com.a3733.gamebox.ui.ixnelor.TabMyTradeChildFragment;
import com.a3733.gamebox.widget.dialog.TradeChangePriceDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.base.core.util.PlatformHelper;
import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;
import lib.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 我卖的小号：交易状态 0 审核中、2 审核未通过、3 出售中、4 已下架、5 已撤销、7 已出售。
 * 审核中、未通过和已下架的可编辑，出售中和已下架的可改价，出售中可下架，已下架和未通过可重新上架
 */
public class TradeAdapter extends HMBaseAdapter<BeanIxneLorTrade> {

    /**
     * The host fragment: edit and detail screens start from it, and it is refreshed after each
     * successful change.
     */
    public TabMyTradeChildFragment tradeFragment;

    public TradeAdapter(Activity activity, TabMyTradeChildFragment tradeFragment) {
        super(activity);
        this.tradeFragment = tradeFragment;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TradeHolder(inflateItemView(parent, R.layout.item_ixnelor_my_trade));
    }

    /**
     * 改交易状态或价格后提示并刷新本页
     */
    public class RefreshCallback extends HttpCallback<JBeanBase> {
        @Override
        public void onSuccess(JBeanBase bean) {
            ViewUtils.dismissLoading();
            // An empty server message falls back to the fixed text.
            ToastUtils.show(activity, TextUtils.isEmpty(bean.getMsg()) ? "操作成功" : bean.getMsg());
            tradeFragment.onRefresh();
        }

        @Override
        public void onFailure(int code, String msg) {
            ViewUtils.dismissLoading();
        }
    }

    /**
     * Asks for confirmation with message, and only on the positive button shows loading and sends
     * the trade id with the new status. Called with "4" to take a trade on sale off the shelf and
     * with "3" to put it up again.
     */
    public final void changeTradeStatus(final BeanIxneLorTrade trade, final String status, String message) {
        ViewUtils.showConfirmDialog(activity, null, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewUtils.showLoading(activity, "请稍等……");
                MainApi.instance.changeTradeStatus(activity, String.valueOf(trade.getId()), status, new RefreshCallback());
            }
        });
    }

    /**
     * Opens TradeChangePriceDialog and sends the price string it returns, unchanged, to
     * api/ixnelor/changePrice together with the trade id.
     */
    public final void changePrice(BeanIxneLorTrade trade) {
        new TradeChangePriceDialog(activity, trade, new TradeChangePriceDialog.OnChangePriceListener() {
            @Override
            public void onChangePrice(BeanIxneLorTrade trade, String price) {
                ViewUtils.showLoading(activity, "请稍等……");
                MainApi api = MainApi.instance;
                LinkedHashMap<String, String> params = api.buildCommonParams();
                params.put("tradeId", String.valueOf(trade.getId()));
                params.put("price", price);
                api.request(activity, new RefreshCallback(), JBeanBase.class,
                        api.buildRequest("api/ixnelor/changePrice", params, !api.encryptDisabled, true));
            }
        }).show();
    }

    public class TradeHolder extends HMBaseViewHolder {

        public TextView tvResult;
        public TextView tvTime;
        public TextView tvCheckFailTips;
        public TextView tvWaitCheckTips;
        public TextView tvEdit;
        public TextView tvAction;
        public TextView tvChange;
        public ImageView ivImg;
        public TextView tvTitle;
        public TextView tvServerArea;
        public TextView tvContent;
        public TextView tvPrice;
        public TextView tvPtb;
        public TextView tvPtbTips;
        public LinearLayout platformContainer;

        public TradeHolder(View itemView) {
            super(itemView);
            tvResult = itemView.findViewById(R.id.tvResult);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvCheckFailTips = itemView.findViewById(R.id.tvCheckFailTips);
            tvWaitCheckTips = itemView.findViewById(R.id.tvWaitCheckTips);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvAction = itemView.findViewById(R.id.tvAction);
            tvChange = itemView.findViewById(R.id.tvChange);
            ivImg = itemView.findViewById(R.id.ivImg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvServerArea = itemView.findViewById(R.id.tvServerArea);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvPtb = itemView.findViewById(R.id.tvPtb);
            tvPtbTips = itemView.findViewById(R.id.tvPtbTips);
            platformContainer = itemView.findViewById(R.id.platformContainer);
        }

        @Override
        public void bind(int position) {
            final BeanIxneLorTrade trade = getItem(position);
            // A null item returns early and leaves the recycled views as they were.
            if (trade == null) return;

            BeanStatus statusInfo = trade.getStatusInfo();
            if (statusInfo != null) {
                // Color.parseColor throws on text it cannot read, so the colour string must be in
                // a form such as "#FF5500".
                if (!TextUtils.isEmpty(statusInfo.getColor())) {
                    tvResult.setTextColor(Color.parseColor(statusInfo.getColor()));
                }
                tvResult.setText(statusInfo.getStr());
            } else {
                tvResult.setText("");
            }
            tvTime.setText(DateUtils.format(trade.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            BeanGame game = trade.getGame();
            if (game != null) {
                tvTitle.setText(game.getTitle());
                if (!TextUtils.isEmpty(game.getTitlepic())) {
                    ImageLoader.load(activity, game.getTitlepic(), ivImg);
                }
            }
            tvServerArea.setText("区服: " + trade.getGameArea());
            tvContent.setText(trade.getTitle());
            tvPrice.setText("￥" + trade.getPrice());
            // Sold trades show the points gained, which OrderAdapter hides in the same layout.
            tvPtb.setVisibility(View.VISIBLE);
            tvPtbTips.setVisibility(View.VISIBLE);
            tvPtb.setText(String.valueOf(trade.getGainPtb()));
            PlatformHelper.showPlatforms(activity, platformContainer, trade.getPlatforms());

            final int status = trade.getStatus();
            tvWaitCheckTips.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            tvCheckFailTips.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            // The failure text is set for every status but is visible only for 2. An empty remark
            // falls back to a general prompt to edit and resubmit.
            tvCheckFailTips.setText("审核未通过：" + (TextUtils.isEmpty(trade.getRemark()) ? "请修改后重新提交" : trade.getRemark()));
            // Example: status 0 shows only edit and the waiting tip; 2 shows edit and 上架 plus the
            // failure tip; 3 shows change price and 下架; 4 shows edit, change price and 上架; 5 and 7
            // show none of the three buttons.
            tvEdit.setVisibility(status == 0 || status == 2 || status == 4 ? View.VISIBLE : View.GONE);
            tvChange.setVisibility(status == 3 || status == 4 ? View.VISIBLE : View.GONE);
            tvChange.setText("改价");
            tvAction.setVisibility(status == 2 || status == 3 || status == 4 ? View.VISIBLE : View.GONE);
            // Every visible action other than 下架 reads 上架, and it sends status 3.
            tvAction.setText(status == 3 ? "下架" : "上架");

            RxView.clicks(tvEdit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // Request code 2 sends the edit result back to tradeFragment.
                    IxneLorEditTradeActivity.startByTradeAdapter(tradeFragment, trade, 2);
                }
            });
            RxView.clicks(tvChange).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    changePrice(trade);
                }
            });
            RxView.clicks(tvAction).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // status is the value captured at bind time, so the request matches the label
                    // the button showed.
                    if (status == 3) {
                        changeTradeStatus(trade, "4", "确定下架？");
                    } else {
                        changeTradeStatus(trade, "3", "确定上架？");
                    }
                }
            });
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // Detail also uses request code 2, the same as edit.
                    IxneLorDetailActivity.startByTradeForRequestCode(tradeFragment, trade, 2);
                }
            });
        }
    }
}
