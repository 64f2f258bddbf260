/*
 * Shows time-limited gold-exchange offers as a list in which each row holds one time window and a
 * vertical stack of offer entries. WelfareHolder.bind clears the row's container, then inflates
 * one child view per entry and styles it by the entry's exchange status. Each child gets a
 * throttled click handler. It sends the user to login first, and only for status 1 posts an
 * exchange request to api/gold_exchange/raffle. A LimitTimeWelfareHandler built around this
 * adapter receives the result.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.gamebox.callback.LimitTimeWelfareHandler;
import app.core.UserManager;
import app.net.MainApi;
import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LimitTimeWelfareAdapter extends HMBaseAdapter<BeanLimitWelfare.ListBean> {


    public LimitTimeWelfareAdapter(Activity activity) {
        super(activity);
        transparentFooter = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        View view = inflateItemView(parent, R.layout.item_limit_time_welfare);
        holder = new WelfareHolder(view);
        return holder;
    }
    /**
     * One holder per time window; its layoutItem is refilled with entry views on every bind.
     */
    public class WelfareHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        public LinearLayout layoutItem;
        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final BeanLimitWelfare.ListBean item = getItem(position);
            if (item == null) return;
            String startTime, endTime;
            // Holders are recycled, so entry views left from the previous row would pile up
            // without this clear.
            layoutItem.removeAllViews();
            startTime = item.getStartTime();
            endTime = item.getEndTime();
            List<BeanLimitWelfare.ListBean.InfoBean> info = item.getInfo();
            if (info != null && !info.isEmpty()) {
                for (BeanLimitWelfare.ListBean.InfoBean bean : info) {
                    if (bean == null) continue;
                    int id = bean.getId();
                    String goodsName = bean.getGoodsName();
                    int exStatus = bean.getExStatus();
                    int maxExNum = bean.getMaxExNum();
                    int useGoldNum = bean.getUseGoldNum();
                    int restNum = bean.getRestNum();

                    // Status 0 is not open yet, 1 can be exchanged, 2 is sold out and 3 is already
                    // exchanged; these values hold each status's look until the views are styled
                    // below.
                    int textColor = 0, rightMarginLeft = 0, bg = 0, gravity = 0, visibility = 0, size = 0;
                    String str = null;
                    // Only status 1 can be exchanged; the others show a disabled state
                    switch (exStatus) {
                        case 0:
                            str = "暂未开抢";
                            textColor = activity.getResources().getColor(R.color.welfare_text);
                            bg = R.drawable.shape_welfare_change_bg_no_radius5;
                            // ViewUtils.dp converts to pixels; only status 1 uses the wider 10dp
                            // gap and the larger 14 text size.
                            rightMarginLeft = ViewUtils.dp(3.0F);
                            size = 12;
                            visibility = View.VISIBLE;
                            gravity = Gravity.CENTER_VERTICAL;
                            break;
                        case 1:
                            str = "兑换";
                            textColor = activity.getResources().getColor(R.color.white);
                            bg = R.drawable.shape_welfare_change_bg_yes_radius5;
                            rightMarginLeft = ViewUtils.dp(10.0F);
                            size = 14;
                            visibility = View.VISIBLE;
                            gravity = Gravity.CENTER_VERTICAL;
                            break;
                        case 2:
                            str = "已抢完";
                            textColor = activity.getResources().getColor(R.color.welfare_text);
                            bg = R.drawable.shape_welfare_change_bg_no_radius5;
                            rightMarginLeft = ViewUtils.dp(3.0F);
                            size = 12;
                            // GONE hides the gold icon and the price for sold-out and exchanged
                            // entries, and CENTER then centres the status label on its own.
                            visibility = View.GONE;
                            gravity = Gravity.CENTER;
                            break;
                        case 3:
                            str = "已兑换";
                            textColor = activity.getResources().getColor(R.color.welfare_text);
                            bg = R.drawable.shape_welfare_change_bg_no_radius5;
                            rightMarginLeft = ViewUtils.dp(3.0F);
                            size = 12;
                            visibility = View.GONE;
                            gravity = Gravity.CENTER;
                            break;
                        default:
                            break;
                    }
                    // Inflated without a parent, so the view only joins the row when addView runs
                    // at the end of the loop.
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_limit_time_welfare_data, null);
                    TextView tvWelfareTime = view.findViewById(R.id.tvWelfareTime);
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    TextView tvRemain = view.findViewById(R.id.tvRemain);
                    LinearLayout llWelfare = view.findViewById(R.id.llWelfare);
                    ImageView ivWelfareIcon = view.findViewById(R.id.ivWelfareIcon);
                    TextView tvWelfareNum = view.findViewById(R.id.tvWelfareNum);
                    TextView tvWelfareTips = view.findViewById(R.id.tvWelfareTips);
                    tvWelfareTime.setText(startTime + "-" + endTime);
                    // Every entry carries the same start-end range, but it is shown only above the
                    // first entry of the row.
                    tvWelfareTime.setVisibility(info.indexOf(bean) == 0 ? View.VISIBLE : View.GONE);
                    tvTitle.setText(goodsName);
                    // Shows remaining over maximum, e.g. restNum 3 and maxExNum 10 read as 3/10
                    // after the label.
                    tvRemain.setText("剩余" + restNum + "/" + maxExNum);
                    llWelfare.setBackgroundResource(bg);
                    llWelfare.setGravity(gravity);
                    ivWelfareIcon.setVisibility(visibility);
                    tvWelfareNum.setText(String.valueOf(useGoldNum));
                    tvWelfareNum.setTextColor(textColor);
                    tvWelfareNum.setVisibility(visibility);
                    // The int is taken as scaled pixels (sp) by TextView.setTextSize.
                    tvWelfareTips.setTextSize(size);
                    tvWelfareTips.setText(str);
                    tvWelfareTips.setTextColor(textColor);
                    // The cast needs tvWelfareTips to sit inside a LinearLayout in
                    // item_limit_time_welfare_data, or it throws ClassCastException.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvWelfareTips.getLayoutParams();
                    params.setMargins(rightMarginLeft, 0, 0, 0);
                    tvWelfareTips.setLayoutParams(params);
                    // Final copies let the anonymous Consumer keep this entry's id and status
                    // rather than later loop values.
                    final int welfareId = id;
                    final int status = exStatus;
                    // throttleFirst lets the first click through and drops the rest for 500 ms, so
                    // a double tap 200 ms apart sends one request.
                    RxView.clicks(llWelfare)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) {
                                    // The login check runs for every status, so a logged-out user
                                    // is sent to login even on a disabled entry.
                                    boolean isLogin = UserManager.INSTANCE.isLoggedIn();
                                    if (!isLogin) {
                                        LoginActivity.startForResult(activity);
                                        return;
                                    }
                                    if (status == 1) {
                                        MainApi api = MainApi.instance;
                                        // Common request parameters come first, and ex_info_id
                                        // names the entry to exchange.
                                        LinkedHashMap<String, String> map = api.buildCommonParams();
                                        map.put("ex_info_id", String.valueOf(welfareId));
                                        api.request(activity,
                                                new LimitTimeWelfareHandler(LimitTimeWelfareAdapter.this),
                                                JBeanReceiveWelfare.class,
                                                api.buildRequest("api/gold_exchange/raffle", map, !api.encryptDisabled, true));
                                    }
                                }
                            });
                    // Entries are appended in list order, which is why index 0 carries the time
                    // range.
                    layoutItem.addView(view);
                }
            }
        }
    }

}
