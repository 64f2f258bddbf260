/*
 * Shows the trade video slot as a single cell: with no video the cell is an add button, and with
 * one video it shows that video's frame. It reuses PhotoAdapter's view holders and
 * PhotoActionListener, so the host gets the same callback shape as for photos. The videos list is
 * the caller's own reference, not a copy, so changes made to it show after a notify call.
 */
package com.a3733.gamebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 交易视频格子：最多一个视频，没有视频时只显示添加格；格子的点击交给监听（删除或选择视频）
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Upper bound on cells; with MAX at 1 the grid never shows more than one cell.
     */
    public static final int MAX = 1;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_VIDEO = 2;

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> videos;
    public PhotoAdapter.PhotoActionListener listener;

    public VideoAdapter(Context context, ArrayList<String> videos) {
        this.context = context;
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The +1 is the add cell, then the total is clamped. With 0 videos, min(1, 1) gives 1 add
        // cell; with 1 video, min(2, 1) also gives 1, so the add cell drops out and only the video
        // shows.
        return Math.min(videos.size() + 1, MAX);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the add cell only while the list is empty; once a video exists, position 0
        // maps to videos.get(0).
        return position == videos.size() ? TYPE_ADD : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new PhotoAdapter.AddImageViewHolder(inflater.inflate(R.layout.item_add, parent, false));
        }
        return new PhotoAdapter.PhotoImageViewHolder(inflater.inflate(R.layout.item_picker_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhotoAdapter.AddImageViewHolder) {
            final View addImage = ((PhotoAdapter.AddImageViewHolder) holder).addImage;
            RxView.clicks(addImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        // A tap on the add cell passes false, along with the add view and its
                        // position.
                        listener.onItemAction(addImage, position, false);
                    }
                }
            });
        } else if (holder instanceof PhotoAdapter.PhotoImageViewHolder) {
            final PhotoAdapter.PhotoImageViewHolder videoHolder = (PhotoAdapter.PhotoImageViewHolder) holder;
            // 视频首帧做封面，取不到时显示占位图
            Glide.with(context).load(videos.get(position))
                    .placeholder(R.drawable.shape_place_holder)
                    .error(R.drawable.shape_place_holder)
                    .centerCrop()
                    .into(videoHolder.image);
            RxView.clicks(videoHolder.selectedLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        // Only this selectedLayout tap passes true; the tap on the image below
                        // passes false, and the view passed lets the listener tell the two apart.
                        listener.onItemAction(videoHolder.selectedLayout, position, true);
                    }
                }
            });
            RxView.clicks(videoHolder.image).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        listener.onItemAction(videoHolder.image, position, false);
                    }
                }
            });
        }
    }

    /**
     * Stores the listener that receives every tap in this grid, for add and video cells alike;
     * without a listener, taps do nothing.
     */
    public void setIsUserChooseToDeleteImage(PhotoAdapter.PhotoActionListener listener) {
        this.listener = listener;
    }
}
