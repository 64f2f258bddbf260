/*
 * Buyer-notice dialog for an IxneLor trade purchase. It shows a platform-specific warning, and the
 * confirm button creates an order only once the checkbox is ticked. The order is built from the
 * IxneLorDetailActivity reached through the listener, using the order bean when present and the
 * trade bean otherwise. It is sent to api/ixnelor/createOrder with a CreateOrderCallback. With no
 * listener set, a ticked confirm does nothing; an unticked confirm shows a toast.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanIxneLorOrder;
import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.JBeanIxneLorCreateOrder;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity;
import com.a3733.gamebox.ui.ixnelor.IxneLorDetailActivity.BuyConfirmListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import app.net.MainApi;
import app.ui.clicks.ixnelor.CreateOrderCallback;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public class TradeBuyToKnowDialog extends Dialog {

    /**
     * Only checked for null, then cast to BuyConfirmListener to reach its activity, so any other
     * implementation of this empty interface fails the cast when confirm is clicked.
     */
    public UserConfirmListener userConfirmListener;
    @BindView(R.id.buyLine)
    public View buyLine;
    @BindView(R.id.ivBuyOne)
    public ImageView ivBuyOne;
    @BindView(R.id.cbCheck)
    public CheckBox cbCheck;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.tvBuyTips)
    public TextView tvBuyTips;

    public TradeBuyToKnowDialog(Context context, String platform) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.trade_dialog_buy_to_know, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        // The platform name passed to the constructor is inserted into the HTML, which colours the
        // fourth tip red.
        tvBuyTips.setText(Html.fromHtml("4、<font color=#FF2424>该账号仅限" + platform + "平台可玩,购买后不可退货!</font>"));
        // post delays the measurement until the image has been laid out, since getWidth returns 0
        // before that; with a width of 60 px, the line gets a 30 px margin on each side. The cast
        // requires buyLine's parent to be a FrameLayout.
        ivBuyOne.post(new Runnable() {
            @Override
            public void run() {
                int width = ivBuyOne.getWidth();
                FrameLayout.LayoutParams bl = (FrameLayout.LayoutParams) buyLine.getLayoutParams();
                bl.setMargins(width / 2, 0, width / 2, 0);
                buyLine.setLayoutParams(bl);
            }
        });
        cbCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the look of tvSure changes here; the confirm click checks cbCheck on its
                // own.
                tvSure.setBackgroundResource(cbCheck.isChecked() ? R.drawable.shape_trade_buy : R.drawable.shape_trade_exit);
            }
        });

        // throttleFirst passes the first tap in each 500 ms window, so quick repeats cannot create
        // two orders.
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (cbCheck.isChecked()) {
                    if (userConfirmListener != null) {
                        // creates the order for the detail page that owns the listener
                        IxneLorDetailActivity activity = ((BuyConfirmListener) userConfirmListener).activity;
                        String ssId = null;
                        String price = null;
                        // orderBean takes precedence over tradeBean. If both are null, ssId and
                        // price stay null and are put into the params as null values.
                        BeanIxneLorOrder order = activity.orderBean;
                        if (order != null) {
                            ssId = String.valueOf(order.getSsId());
                            // The price comes from the order's trade snapshot; if there is no
                            // snapshot, only ssId is filled.
                            BeanTradeSnapShot tradeSnapshot = activity.orderBean.getTradeSnapshot();
                            if (tradeSnapshot != null) {
                                price = String.valueOf(tradeSnapshot.getPrice());
                            }
                        } else {
                            BeanIxneLorTrade trade = activity.tradeBean;
                            if (trade != null) {
                                ssId = String.valueOf(trade.getSsId());
                                price = String.valueOf(activity.tradeBean.getPrice());
                            }
                        }
                        ViewUtils.showLoading(activity.self, "请稍等……");
                        MainApi api = MainApi.instance;
                        BasicActivity basicActivity = activity.self;
                        CreateOrderCallback callback = new CreateOrderCallback(activity);
                        // ssId and price are added to the common params from buildCommonParams.
                        // buildRequest receives the negation of encryptDisabled as its third
                        // argument and true as its fourth.
                        LinkedHashMap<String, String> params = api.buildCommonParams();
                        params.put("ssId", ssId);
                        params.put("price", price);
                        api.request(basicActivity, callback, JBeanIxneLorCreateOrder.class,
                                api.buildRequest("api/ixnelor/createOrder", params, !api.encryptDisabled, true));
                    }
                } else {
                    ToastUtils.show(getContext(), "请认真阅读买家须知，并勾选");
                }
            }
        });
    }

    /**
     * Returns this for chaining; the listener takes effect only if it is set before the confirm
     * click.
     */
    public TradeBuyToKnowDialog setUserConfirmListener(UserConfirmListener userConfirmListener) {
        this.userConfirmListener = userConfirmListener;
        return this;
    }

    /**
     * Declares no methods; after the cast, the confirm handler uses only the implementing object's
     * activity field.
     */
    public interface UserConfirmListener {
    }

}
