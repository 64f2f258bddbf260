/*
 * Shows the details of a single order that arrives as a Serializable extra under the key
 * "order_bean". Both static starters put the order into the intent, initBeforeLayout reads it back
 * into the order field, and onCreate fills the bound views from it. Rows for order id, trade
 * number, create time, pay time, pay mode and secret are hidden when their value is empty, or zero
 * for pay time. Tapping the order row opens IxneLorDetailActivity for the same order.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanIxneLorOrder;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import lib.common.base.util.DateUtils;
import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.base.core.util.PlatformHelper;

import common.view.ViewUtils;

import java.util.List;

public class IxneLorOrderDetailActivity extends HMBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvCurrentState)
    public TextView tvCurrentState;
    @BindView(R.id.ivImgPic)
    public ImageView ivImgPic;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvServerArea)
    public TextView tvServerArea;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvOrderId)
    public TextView tvOrderId;
    @BindView(R.id.tvTradeId)
    public TextView tvTradeId;
    @BindView(R.id.tvCreatedAt)
    public TextView tvCreatedAt;
    @BindView(R.id.tvPayTime)
    public TextView tvPayTime;
    @BindView(R.id.tvPayType)
    public TextView tvPayType;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvTradeNo)
    public TextView tvTradeNo;
    @BindView(R.id.ll_orderItem)
    public LinearLayout llOrderItem;
    @BindView(R.id.ll_tradeIdItem)
    public LinearLayout llTradeIdItem;
    @BindView(R.id.ll_tradeNoItem)
    public LinearLayout llTradeNoItem;
    @BindView(R.id.ll_creataAtItem)
    public LinearLayout llCreataAtItem;
    @BindView(R.id.ll_payTimeItem)
    public LinearLayout llPayTimeItem;
    @BindView(R.id.ll_payModeItem)
    public LinearLayout llPayModeItem;
    @BindView(R.id.tvTwoLevelPwd)
    public TextView tvTwoLevelPwd;
    @BindView(R.id.ll_TwoLevelPwd)
    public LinearLayout llTwoLevelPwd;
    @BindView(R.id.platformContainer)
    public LinearLayout platformContainer;

    /**
     * Holds the order read in initBeforeLayout; when the extra is missing it is null, and onCreate
     * then leaves every view with its layout default.
     */
    public BeanIxneLorOrder order;


    /**
     * Launches from any Context; a null order only shows a toast and starts nothing, so callers
     * need not check first. Because the order travels as a Serializable extra, BeanIxneLorOrder
     * has to stay serializable.
     */
    public static void start(Context context, BeanIxneLorOrder order) {
        if (order == null) {
            ToastUtils.showToast(context, "缺少参数");
            return;
        }

        Intent intent = new Intent(context, IxneLorOrderDetailActivity.class);
        intent.putExtra("order_bean", order);
        IntentUtils.startIntent(context, intent);
    }

    /**
     * Same as start, but launched through the fragment so that the fragment's onActivityResult
     * later receives requestCode.
     */
    public static void startByOrder(Fragment fragment, BeanIxneLorOrder order, int requestCode) {
        if (order == null) {
            ToastUtils.showToast(fragment.getContext(), "缺少参数");
            return;
        }

        Intent intent = new Intent(fragment.getContext(), IxneLorOrderDetailActivity.class);
        intent.putExtra("order_bean", order);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_order_detail;
    }

    @Override
    public void initBeforeLayout() {
        // Reads the extra under the same "order_bean" key that both starters write; the key
        // strings must stay identical in all three places.
        order = (BeanIxneLorOrder) getIntent().getSerializableExtra("order_bean");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("订单详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything below reads bound view fields and order, so it has to come after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        if (order != null) {
            BeanStatus statusInfo = order.getStatusInfo();
            if (statusInfo != null){
                String color = statusInfo.getColor();
                String str = statusInfo.getStr();
                // The colour string from the status is passed straight to Color.parseColor, for
                // example "#FF6600".
                tvCurrentState.setTextColor(Color.parseColor(color));
                tvCurrentState.setText(str);
            }

            BeanGame game = order.getGame();
            if (game != null) {
                String titlepic = game.getTitlepic();
                String title = game.getTitle();
                // The image is loaded only when a URL exists, while the title is set even if it is
                // null.
                if (titlepic != null) ImageLoader.load(self, titlepic, ivImgPic);
                tvTitle.setText(title);
            }

            BeanTradeSnapShot tradeSnapshot = order.getTradeSnapshot();
            if (tradeSnapshot != null) {
                String gameArea = tradeSnapshot.getGameArea();
                String content = tradeSnapshot.getTitle();
                int price = tradeSnapshot.getPrice();

                tvServerArea.setText("区服: " + gameArea);
                tvContent.setText(content);
                // The price is an int and is printed as is after the yuan sign, so 30 becomes
                // "￥30" with no decimal places.
                tvPrice.setText(new StringBuilder("￥").append(String.valueOf(price)).toString());

            }

            String orderId = order.getOrderId();
            // Without a snapshot, tradeId falls back to 0 and secret to null, so the row checks
            // below still have a value to test.
            int tradeId = tradeSnapshot != null ? tradeSnapshot.getTradeId() : 0;
            String tradeNo = order.getTradeNo();
            long createTime = order.getCreateTime();
            long payTime = order.getPayTime();
            String payModeStr = order.getPayModeStr();
            String secret = tradeSnapshot != null ? tradeSnapshot.getSecret() : null;

            if (TextUtils.isEmpty(orderId)) {
                llOrderItem.setVisibility(View.GONE);
            } else {
                tvOrderId.setText(orderId);
            }

            if (TextUtils.isEmpty(String.valueOf(tradeId))) {
                llTradeIdItem.setVisibility(View.GONE);
            } else {
                tvTradeId.setText(String.valueOf(tradeId));
            }

            if (TextUtils.isEmpty(tradeNo)) {
                llTradeNoItem.setVisibility(View.GONE);
            } else {
                tvTradeNo.setText(tradeNo);
            }

            // The create time is formatted with the same pattern as the pay time, and its row is
            // hidden when the formatter returns an empty string.
            String createTimeStr = DateUtils.formatTime(createTime, "yyyy-MM-dd HH:mm:ss");
            if (TextUtils.isEmpty(createTimeStr)) {
                llCreataAtItem.setVisibility(View.GONE);
            } else {
                tvCreatedAt.setText(createTimeStr);

            }


            // A pay time of 0 means no payment and hides the row; if formatting a non-zero time
            // gives an empty string, the row stays visible with its layout text.
            if (payTime == 0) {
                llPayTimeItem.setVisibility(View.GONE);
            } else {
                String payTimeStr = DateUtils.formatTime(payTime, "yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(payTimeStr)) tvPayTime.setText(payTimeStr);
            }

            if (TextUtils.isEmpty(payModeStr)) {
                llPayModeItem.setVisibility(View.GONE);
            } else {
                // The pay mode name gets the suffix "支付", so a mode string such as "微信" shows as
                // "微信支付".
                tvPayType.setText(payModeStr + "支付");
            }

            // The second-level password row only appears when the trade snapshot carries a
            // non-empty secret.
            if (TextUtils.isEmpty(secret)) {
                llTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setText(secret);
            }

            List<BeanPlatform> platforms = order.getPlatforms();
            PlatformHelper.showPlatforms(self, platformContainer, platforms);

        }
    }

    @OnClick({R.id.rlOrder})
    public void onClick(View view) {
        // isFastClick drops taps that follow each other quickly, on top of the debouncing listener
        // that the binding class installs.
        if (ViewUtils.isFastClick()) return;

        int id = view.getId();
        if (id == R.id.rlOrder) {
            // Passes the same order on to the detail screen.
            IxneLorDetailActivity.startByOrder(self, order);
        }
    }
}
