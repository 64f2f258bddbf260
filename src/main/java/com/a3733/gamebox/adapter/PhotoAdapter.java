/*
 * Shows a grid of picked images followed by an add tile, with at most nine tiles in all.
 * getItemCount and getItemViewType together decide where the add tile sits, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder loads each image and sends clicks to the one
 * PhotoActionListener set through setIsUserChooseToDeleteImage. The photos list is stored by
 * reference, so the caller changes it and then notifies the adapter.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.core.ImagePicker;
import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the tile limit. The methods below write the same value as the literal 9, just as
     * they write 1 and 2 for the two view types.
     */
    public static final int MAX = 9;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Receives every tile click. While it is null, taps are ignored.
     */
    public PhotoActionListener mIUserChooseToSeeOrDelete;
    public ArrayList<ImagePicker.ImageItem> photos;

    public static class AddImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            this.addImage = (ImageView) itemView.findViewById(R.id.ivAddImage);
        }
    }

    public PhotoAdapter(Context mContext, ArrayList<ImagePicker.ImageItem> photos) {
        this.photos = photos;
        this.context = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // One tile per photo plus one add tile, capped at nine. For example, 3 photos give 4
        // tiles, 8 photos give 9, and 9 or more photos give 9 tiles with no room for the add tile.
        int size = this.photos.size() + 1;
        if (size > 9) {
            return 9;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at the position just after the last photo. With 3 photos, position 3
        // is type 1 and positions 0 to 2 are type 2. With 9 photos no position reaches 9, so all
        // nine tiles are photos.
        if (position == this.photos.size() && position != 9) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new PhotoImageViewHolder(this.inflater.inflate(R.layout.item_picker_photo, parent, false));
        }
        return new AddImageViewHolder(this.inflater.inflate(R.layout.item_add, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both the view type and the holder class are checked, so a holder of the other kind is
        // left unbound.
        if (getItemViewType(position) == 1) {
            if (holder instanceof AddImageViewHolder) {
                final AddImageViewHolder addHolder = (AddImageViewHolder) holder;
                // throttleFirst lets through only the first click in each 500 ms window, so a
                // quick double tap reports once. The position reported is the one captured at bind
                // time.
                RxView.clicks(addHolder.addImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        PhotoActionListener listener = PhotoAdapter.this.mIUserChooseToSeeOrDelete;
                        if (listener != null) {
                            // false marks this as a non-delete action, which is the same flag a
                            // tap on a photo sends.
                            listener.onItemAction(addHolder.addImage, position, false);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == 2 && (holder instanceof PhotoImageViewHolder)) {
            final PhotoImageViewHolder photoHolder = (PhotoImageViewHolder) holder;
            String thumbPath = this.photos.get(position).thumbPath;
            // Paths starting with http go through ImageLoader, which here requires the context to
            // be an Activity. Any other path is treated as a local file.
            if (thumbPath.startsWith("http")) {
                ImageLoader.load((Activity) this.context, thumbPath, photoHolder.image);
            } else {
                Uri uri = Uri.fromFile(new File(this.photos.get(position).thumbPath));
                // Local images are center-cropped. A photo icon shows while loading, and a
                // broken-image icon shows when the load fails.
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.centerCrop()
                    .placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                    .error(R.mipmap.__picker_ic_broken_image_black_48dp);
                RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.context).load(uri).apply(options);
                requestBuilder.thumbnail(0.1f);
                requestBuilder.into(photoHolder.image);
            }
            com.jakewharton.rxbinding2.view.RxView.clicks(photoHolder.selectedLayout).throttleFirst((long) 500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(Object o) {
                    PhotoActionListener listener = PhotoAdapter.this.mIUserChooseToSeeOrDelete;
                    if (listener != null) {
                        // Only the selection overlay sends true, which marks the tap as a delete
                        // request for this position.
                        listener.onItemAction(photoHolder.selectedLayout, position, true);
                    }
                }
            });
            RxView.clicks(photoHolder.image).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    PhotoActionListener listener = PhotoAdapter.this.mIUserChooseToSeeOrDelete;
                    if (listener != null) {
                        listener.onItemAction(photoHolder.image, position, false);
                    }
                }
            });
        }
    }

    public static class PhotoImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout selectedLayout;

        public PhotoImageViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_photo);
            this.selectedLayout = (RelativeLayout) itemView.findViewById(R.id.v_selected);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns click handling off.
     */
    public void setIsUserChooseToDeleteImage(PhotoActionListener IUserChooseToSeeOrDelete) {
        this.mIUserChooseToSeeOrDelete = IUserChooseToSeeOrDelete;
    }

    public interface PhotoActionListener {
        /**
         * The adapter never uses the returned value.
         */
        boolean onItemAction(View view, int position, boolean isDelete);
    }
}
