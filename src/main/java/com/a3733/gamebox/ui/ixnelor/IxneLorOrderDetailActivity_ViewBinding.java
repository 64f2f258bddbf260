/*
 * Looks up the views of IxneLorOrderDetailActivity's layout by id, stores them in the activity's
 * public fields, and routes taps on the rlOrder row to the activity's onClick. Each lookup throws
 * when its id is missing or the view has the wrong type, so the constructor only works on an
 * inflated layout that has all these ids. unbind clears the fields and the row listener, and a
 * second call throws.
 */
package com.a3733.gamebox.ui.ixnelor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mjb.spqsy.R;

public class IxneLorOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound target; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public IxneLorOrderDetailActivity activity;

    /**
     * Keeps the rlOrder view so that unbind can detach the listener set on it.
     */
    public View rowView;

    public IxneLorOrderDetailActivity_ViewBinding(final IxneLorOrderDetailActivity target, View source) {
        this.activity = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view is not of the given class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCurrentState = Utils.findRequiredViewAsType(source, R.id.tvCurrentState, "field 'tvCurrentState'", TextView.class);
        target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvServerArea = Utils.findRequiredViewAsType(source, R.id.tvServerArea, "field 'tvServerArea'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvTradeId = Utils.findRequiredViewAsType(source, R.id.tvTradeId, "field 'tvTradeId'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        // rlOrder is looked up only for its click: castView checks that it is a RelativeLayout,
        // but the result is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.rlOrder, "field 'rlOrder' and method 'onClick'");
        Utils.castView(view, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
        rowView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one
        // has been handled and the main thread has moved on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tvTradeNo, "field 'tvTradeNo'", TextView.class);
        target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_orderItem, "field 'llOrderItem'", LinearLayout.class);
        target.llTradeIdItem = Utils.findRequiredViewAsType(source, R.id.ll_tradeIdItem, "field 'llTradeIdItem'", LinearLayout.class);
        target.llTradeNoItem = Utils.findRequiredViewAsType(source, R.id.ll_tradeNoItem, "field 'llTradeNoItem'", LinearLayout.class);
        target.llCreataAtItem = Utils.findRequiredViewAsType(source, R.id.ll_creataAtItem, "field 'llCreataAtItem'", LinearLayout.class);
        target.llPayTimeItem = Utils.findRequiredViewAsType(source, R.id.ll_payTimeItem, "field 'llPayTimeItem'", LinearLayout.class);
        target.llPayModeItem = Utils.findRequiredViewAsType(source, R.id.ll_payModeItem, "field 'llPayModeItem'", LinearLayout.class);
        target.tvTwoLevelPwd = Utils.findRequiredViewAsType(source, R.id.tvTwoLevelPwd, "field 'tvTwoLevelPwd'", TextView.class);
        target.llTwoLevelPwd = Utils.findRequiredViewAsType(source, R.id.ll_TwoLevelPwd, "field 'llTwoLevelPwd'", LinearLayout.class);
        target.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IxneLorOrderDetailActivity target = activity;
        // Guards against a second call, because activity was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvCurrentState = null;
        target.ivImgPic = null;
        target.tvTitle = null;
        target.tvServerArea = null;
        target.tvContent = null;
        target.tvOrderId = null;
        target.tvTradeId = null;
        target.tvCreatedAt = null;
        target.tvPayTime = null;
        target.tvPayType = null;
        target.tvPrice = null;
        target.tvTradeNo = null;
        target.llOrderItem = null;
        target.llTradeIdItem = null;
        target.llTradeNoItem = null;
        target.llCreataAtItem = null;
        target.llPayTimeItem = null;
        target.llPayModeItem = null;
        target.tvTwoLevelPwd = null;
        target.llTwoLevelPwd = null;
        target.platformContainer = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps the activity alive.
        rowView.setOnClickListener(null);
        rowView = null;
    }
}
