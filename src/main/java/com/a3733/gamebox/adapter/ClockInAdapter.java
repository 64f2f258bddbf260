/*
 * Displays clock-in reward boxes in a list, and each item carries a state of none, finished or
 * got. bind uses that state to choose the icon, the reward label, the label's background and the
 * title color, then attaches a throttled click handler. Clicking a finished box shows a loading
 * dialog and posts the box id to api/user/getGoldBox. Success moves the item to got and redraws
 * the list, while failure only hides the dialog, so the box can be claimed again. Clicks in the
 * other states only show a toast.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.JBeanBase;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import app.net.MainApi;
import app.net.HttpCallback;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public class ClockInAdapter extends HMBaseAdapter<BeanClockIn> {

    /**
     * bind and the click handler switch on these three state values. Any other value matches no
     * case, so bind leaves the label text, its color and the icon as the recycled view last had
     * them, and a click does nothing.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_FINISH = 1;
    public static final int STATE_GOT = 2;

    /**
     * Zero, the default, means each item keeps the width from its layout file.
     */
    public int itemWidth;

    public ClockInAdapter(Activity context) {
        super(context);
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_clock_in));
    }

    /**
     * The width is applied once, in the ViewHolder constructor, so only holders created after this
     * call use it. Call it before the list is first laid out.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvReward)
        public TextView tvReward;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (itemWidth != 0) {
                ViewGroup.LayoutParams lpFrame = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(lpFrame);
            }
        }

        @Override
        public void bind(int position) {
            BeanClockIn item = getItem(position);

            // The span covers the characters after the reward text, so only the suffix is drawn at
            // 5dp. For example, reward "10" gives a four-character string with the span on indices
            // 2 to 4.
            SpannableString sp = new SpannableString(item.getReward() + "金币");
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(ViewUtils.dp2px(5.0F));
            sp.setSpan(span, item.getReward().length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            switch (item.getState()) {
                case STATE_FINISH: {
                    tvReward.setText(sp);
                    // The label's background must be a GradientDrawable or this cast throws. Its
                    // fill color is changed in place for each state.
                    GradientDrawable drawable = (GradientDrawable) tvReward.getBackground();
                    drawable.setColor(0xFFF42736);
                    ivIcon.setImageResource(R.mipmap.ic_treasure_box_enable);
                    tvTitle.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                }
                case STATE_GOT: {
                    tvReward.setText("已领取");
                    GradientDrawable drawable = (GradientDrawable) tvReward.getBackground();
                    drawable.setColor(activity.getResources().getColor(R.color.gray210));
                    ivIcon.setImageResource(R.mipmap.ic_treasure_box_opened);
                    tvTitle.setTextColor(activity.getResources().getColor(R.color.gray140));
                    break;
                }
                case STATE_NONE: {
                    tvReward.setText(sp);
                    GradientDrawable drawable = (GradientDrawable) tvReward.getBackground();
                    drawable.setColor(0xFFF42736);
                    ivIcon.setImageResource(R.mipmap.ic_treasure_box_disable);
                    tvTitle.setTextColor(activity.getResources().getColor(R.color.gray140));
                    break;
                }
            }
            tvTitle.setText(item.getTitle());
            // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
            // double tap cannot send two claim requests.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // The state is read when the click happens, not when the row is bound. After a
                    // successful claim, the same box therefore falls into the already-claimed
                    // case.
                    switch (item.getState()) {
                        case STATE_NONE: {
                            // The item id fills the day count in this message and is also sent as
                            // box_num when the box is claimed.
                            ToastUtils.show(activity, String.format("连续签到%s天可领取", item.getId()));
                            break;
                        }
                        case STATE_FINISH: {
                            ViewUtils.showLoading(activity, "请稍等……");
                            MainApi api = MainApi.instance;
                            LinkedHashMap<String, String> params = api.buildCommonParams();
                            params.put("box_num", item.getId());
                            api.request(activity, new HttpCallback<JBeanBase>() {
                                @Override
                                public void onSuccess(JBeanBase bean) {
                                    ViewUtils.hideLoading();
                                    // The item is updated locally rather than reloaded.
                                    // notifyDataSetChanged then rebinds every row, so this box
                                    // switches to the opened icon and the gray label.
                                    item.setState(STATE_GOT);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int errCode, String msg) {
                                    ViewUtils.hideLoading();
                                }
                            }, JBeanBase.class, api.buildRequest("api/user/getGoldBox", params, !api.encryptDisabled, true));
                            break;
                        }
                        case STATE_GOT: {
                            ToastUtils.show(activity, "已领取奖励");
                            break;
                        }
                    }
                }
            });
        }
    }
}
