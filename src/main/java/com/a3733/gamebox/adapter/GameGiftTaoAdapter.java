/*
 * Shows a numbered list of cards, each with a date, a name, a card pass and a button that copies
 * the pass. The two button colors are read from resources once in the constructor and reused by
 * every bind. bind then chooses the button color, the label and whether the pass is shown, based
 * on whether the pass is empty.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanCardTaoList;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;
import lib.util.DeviceUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameGiftTaoAdapter extends HMBaseAdapter<JBeanCardTaoList.DataBean> {

    /**
     * Resolved once per adapter rather than on each bind. The primary color marks a pass that can
     * be copied, and the gray one marks a pass that is not public.
     */
    public final int primaryColor;
    public final int grayColor;

    public GameGiftTaoAdapter(Activity activity) {
        super(activity);

        primaryColor = activity.getResources().getColor(R.color.colorPrimary);
        grayColor = activity.getResources().getColor(R.color.gray120);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_gift_tao));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvIndex)
        public TextView tvIndex;
        @BindView(R.id.tvCarddate)
        public TextView tvCarddate;
        @BindView(R.id.tvCardname)
        public TextView tvCardname;
        @BindView(R.id.tvCardpass)
        public TextView tvCardpass;
        @BindView(R.id.btnGetCode)
        public TextView btnGetCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            JBeanCardTaoList.DataBean item = getItem(position);

            // Numbering starts at one, so position 0 shows 1.
            tvIndex.setText(String.valueOf(position + 1));
            tvCarddate.setText(DateUtils.formatTime(item.getCarddate(), "yyyy-MM-dd HH:mm:ss"));
            tvCardname.setText(item.getCardname());

            final String cardpass = item.getCardpass();
            tvCardpass.setText(cardpass);
            // An empty or null pass hides the pass text and shows 未公开 (not public) on a gray
            // button. Otherwise the pass is shown and the button reads 复制 (copy).
            if (TextUtils.isEmpty(cardpass)) {
                tvCardpass.setVisibility(View.GONE);
                btnGetCode.setText("未公开");
                btnGetCode.setBackgroundColor(grayColor);
            } else {
                tvCardpass.setVisibility(View.VISIBLE);
                btnGetCode.setText("复制");
                btnGetCode.setBackgroundColor(primaryColor);
            }

            // The pass is captured at bind time, so a tap copies the value this row was last bound
            // with. Taps within 500 ms of the first are dropped, and an empty pass makes the tap
            // do nothing.
            RxView.clicks(btnGetCode).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!TextUtils.isEmpty(cardpass)) {
                                DeviceUtils.copyToClipboard(activity, cardpass);
                                ToastUtils.show(activity, "复制成功！请粘贴到指定地方");
                            }
                        }
                    });

        }
    }

}
