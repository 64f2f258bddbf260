/*
 * Shows a list of classify index entries and highlights the one that matches the stored selection.
 * setUserSelectedClassify stores the selection and redraws every row, and each row compares itself
 * with it in bind. Tapping a title writes the tapped item into the ClassifyFragment reached
 * through the listener and makes it the adapter's selection. It then toggles the fragment's tab
 * bar and recommend flag and refreshes the fragment.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.a3733.gamebox.ui.lorvotra.ClassifyFragment;
import com.mjb.spqsy.R;

import app.lorvotra.listener.ClassifyIndexListener;

public class ClassifyIndexAdapter extends HMBaseAdapter<BeanClassifyIndex> {
    /**
     * Has no methods. A click only does something when the registered listener is also a
     * ClassifyIndexListener.
     */
    public interface OnItemClickListener {
    }

    public OnItemClickListener onItemClickListener;
    public BeanClassifyIndex userSelectedClassify;

    public ClassifyIndexAdapter(Activity context) {
        super(context);
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_classify_index));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Call this with a non-null value before any row is bound, because bind calls getTitle on the
     * selection without a null check.
     */
    public void setUserSelectedClassify(BeanClassifyIndex userSelectedClassify) {
        this.userSelectedClassify = userSelectedClassify;
        notifyDataSetChanged();
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.iv_index_selected)
        public ImageView iv_index_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bind(int position) {
            BeanClassifyIndex item = getItem(position);

            tv_title.setText(item.getTitle());
            // A row is selected when the titles match and either the class ids or the cate ids
            // match. For example, a selection of ("A", "3", "9") marks row ("A", "5", "9") but not
            // row ("B", "3", "9").
            boolean isSelected = userSelectedClassify.getTitle().equals(item.getTitle())
                    && (userSelectedClassify.getClassId().equals(item.getClassId()) || userSelectedClassify.getCateID().equals(item.getCateID()));

            // Both branches set the marker visibility and both colors, so a recycled row never
            // keeps the previous row's look.
            iv_index_selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            tv_title.setBackgroundColor(Color.parseColor(isSelected ? "#FFFFFF" : "#FFF9F9F7"));
            tv_title.setTextColor(Color.parseColor(isSelected ? "#48A83A" : "#666666"));

            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener is always the classify fragment's handler
                        ClassifyFragment fragment = ((ClassifyIndexListener) onItemClickListener).fragment;
                        fragment.selectedClassify = item;
                        fragment.classifyIndexAdapter.setUserSelectedClassify(item);
                        // Only the entry whose title is exactly this literal hides the tab bar and
                        // turns recommend mode on. Every other entry shows the tab bar and clears
                        // the flag, so refresh always sees a flag that matches the tapped entry.
                        if ("推荐".equals(item.getTitle())) {
                            fragment.llTab.setVisibility(View.GONE);
                            fragment.isRecommend = true;
                        } else {
                            fragment.llTab.setVisibility(View.VISIBLE);
                            fragment.isRecommend = false;
                        }
                        fragment.refresh();
                    }
                }
            });
        }
    }
}
