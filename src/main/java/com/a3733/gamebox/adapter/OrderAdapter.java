/*
 * Shows the orders the user bought in item_ixnelor_my_trade rows and runs the actions each order
 * allows. bind reads getStatus: 0 shows a pay button and a cancel button, and any other value
 * shows only a delete button. Pay asks api/ixnelor/payUrl for the order and passes the reply to
 * MyOrderPayHandler. Cancel and delete first ask for confirmation, then call changeOrderStatus,
 * whose OrderTradeHandler receives this adapter. A tap on the row opens IxneLorOrderDetailActivity
 * from tradeFragment with request code 1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIxneLorOrder;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.JBeanIxneLorPayUrl;
import com.a3733.gamebox.ui.ixnelor.IxneLorOrderDetailActivity;
import com.a3733.gamebox.ui.ixnelor.TabMyTradeChildFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.base.core.util.PlatformHelper;
import app.gamebox.callback.MyOrderPayHandler;
import app.gamebox.callback.OrderTradeHandler;
import app.net.MainApi;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 我买的小号：订单状态 0 待支付（去支付 / 取消订单）、1 已购买、2 已取消；已完成或取消的订单可删除
 */
public class OrderAdapter extends HMBaseAdapter<BeanIxneLorOrder> {

    /**
     * The host fragment; order detail is started from it, so the result goes to it.
     */
    public TabMyTradeChildFragment tradeFragment;

    public OrderAdapter(Activity activity, TabMyTradeChildFragment tradeFragment) {
        super(activity);
        this.tradeFragment = tradeFragment;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyOrderHolder(inflateItemView(parent, R.layout.item_ixnelor_my_trade));
    }

    /**
     * 改订单状态（2 取消，100 删除），结果由 OrderTradeHandler 提示并刷新列表
     */
    public final void changeOrderStatus(String orderId, String status) {
        // Called from the confirm dialog with the order id and either "2" or "100". No loading
        // dialog is shown before this request.
        MainApi.instance.changeOrderStatus(activity, orderId, status, new OrderTradeHandler(this));
    }

    public class MyOrderHolder extends HMBaseViewHolder {

        /**
         * Lets code that gets only this holder, such as the MyOrderPayHandler built on pay, reach
         * the outer adapter.
         */
        public final OrderAdapter adapter = OrderAdapter.this;
        public TextView tvResult;
        public TextView tvTime;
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
        public RelativeLayout rlGame;
        public LinearLayout platformContainer;

        public MyOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final BeanIxneLorOrder order = getItem(position);
            // A null item returns early and leaves the recycled views as they were.
            if (order == null) return;

            BeanStatus statusInfo = order.getStatusInfo();
            if (statusInfo != null) {
                // Color.parseColor throws on text it cannot read, so the colour string must be in
                // a form such as "#FF5500".
                if (!TextUtils.isEmpty(statusInfo.getColor())) {
                    tvResult.setTextColor(Color.parseColor(statusInfo.getColor()));
                }
                tvResult.setText(statusInfo.getStr());
            } else {
                // The text is cleared because holders are recycled and may still show an earlier
                // order's status.
                tvResult.setText("");
            }
            tvTime.setText(DateUtils.format(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            BeanGame game = order.getGame();
            if (game != null) {
                tvTitle.setText(game.getTitle());
                // An empty titlepic skips the image load.
                if (!TextUtils.isEmpty(game.getTitlepic())) {
                    ImageLoader.load(activity, game.getTitlepic(), ivImg);
                }
            }
            BeanTradeSnapShot snapShot = order.getTradeSnapshot();
            if (snapShot != null) {
                tvServerArea.setText("区服: " + snapShot.getGameArea());
                tvContent.setText(snapShot.getTitle());
            }
            // getRmb is shown after the yuan sign exactly as it comes, with no formatting.
            tvPrice.setText("￥" + order.getRmb());
            // Points, points tip and edit belong to the layout shared with TradeAdapter's sold
            // trades, and they are hidden for bought orders.
            tvPtb.setVisibility(View.GONE);
            tvPtbTips.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            PlatformHelper.showPlatforms(activity, platformContainer, order.getPlatforms());

            final String orderId = order.getOrderId();
            int status = order.getStatus();
            // Status 0 means unpaid and gets pay and cancel. Every other status, 1 and 2 included,
            // gets only delete.
            if (status == 0) {
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText("去支付");
                tvChange.setVisibility(View.VISIBLE);
                tvChange.setText("取消订单");
            } else {
                tvAction.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
                tvChange.setText("删除");
            }

            RxView.clicks(tvAction).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    MainApi api = MainApi.instance;
                    // Common params come first, then orderId. The third buildRequest argument is
                    // the negation of encryptDisabled.
                    LinkedHashMap<String, String> params = api.buildCommonParams();
                    params.put("orderId", orderId);
                    api.request(activity, new MyOrderPayHandler(MyOrderHolder.this), JBeanIxneLorPayUrl.class,
                            api.buildRequest("api/ixnelor/payUrl", params, !api.encryptDisabled, true));
                }
            });
            // Captured as a final local so the listener sees this bind's status. Example: status 0
            // confirms with the cancel text and sends "2"; status 1 confirms with the delete text
            // and sends "100".
            final boolean unpaid = status == 0;
            RxView.clicks(tvChange).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    ViewUtils.showConfirmDialog(activity, null, unpaid ? "确认取消该订单？" : "删除后无法恢复，确认删除？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    changeOrderStatus(orderId, unpaid ? "2" : "100");
                                }
                            });
                }
            });
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // Request code 1 here, while TradeAdapter starts its screens with 2.
                    IxneLorOrderDetailActivity.startByOrder(tradeFragment, order, 1);
                }
            });
        }
    }
}
