/*
 * Inflates one item_gamble_recorder row per BeanGambleRecorder. bind leaves every row untouched,
 * so the rows differ only in number, not in content.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGambleRecorder;
import com.mjb.spqsy.R;

/**
 * 买定离手的下注记录，列与头部 item_gamble_recorder_title 对齐
 */
public class GambleRecorderAdapter extends HMBaseAdapter<BeanGambleRecorder> {

    public GambleRecorderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        // There is only one row type, so itemType is ignored.
        return new ViewHolder(inflateItemView(parent, R.layout.item_gamble_recorder));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 记录没有内容，行保持布局里的占位文字
         */
        @Override
        public void bind(int position) {
        }
    }
}
