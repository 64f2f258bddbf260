/*
 * Draws each BeanGame.AppTagBean as the view built by AppHelper.createTagTextView, inside a
 * FrameLayout made in code rather than inflated. The holder replaces that child on every bind. The
 * textSize given to the constructor is used for every tag.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;

import app.comment.AppHelper;

/**
 * A game's tags in a horizontal row, each drawn as AppHelper's coloured tag text.
 */
public class TagAdapter extends HMBaseAdapter<BeanGame.AppTagBean> {

    public int textSize;

    public TagAdapter(Activity activity, int textSize) {
        super(activity);
        this.textSize = textSize;
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        // Wrap content on both axes, so each cell takes the size of its tag.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HMBaseViewHolder(layout) {
            @Override
            public void bind(int position) {
                FrameLayout container = (FrameLayout) itemView;
                // Old children are removed first so a recycled cell does not hold two tags.
                container.removeAllViews();
                container.addView(AppHelper.createTagTextView(activity, getItem(position), textSize));
            }
        };
    }
}
