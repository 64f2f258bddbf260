/*
 * Lays out up to nine thumbnails in a grid. setAdapter rebuilds the children from the adapter's
 * ImageInfo list and fixes the column and row counts. onMeasure then sizes square cells from the
 * width, and onLayout places them row by row. Images are loaded through a static loader shared by
 * all instances. Clicks pass the index and the possibly trimmed list back to the adapter.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.main.core.adapter.NineImageAdapter;
import lib.common.base.image.ImageLoader;
import lib.core.base.photo.ImageInfo;

import java.util.List;

/**
 * 九宫格图片：1 张时按宽度的 2/3 显示，4 张时两列，其余三列，最多 9 张
 */
public class NineView extends ViewGroup {

    public static final int MAX_COUNT = 9;

    /**
     * 九宫格的图片加载方式，App 启动时设置
     */
    public interface EmptyListener {
        /**
         * Used for every instance whenever setImageLoader has not supplied another loader.
         */
        default void onDisplayImage(Context context, ImageView imageView, String url) {
            ImageLoader.loadImage(context, url, imageView);
        }
    }

    public static EmptyListener imageLoader;

    public static void setImageLoader(EmptyListener loader) {
        imageLoader = loader;
    }

    /**
     * Creates the default loader on first use and keeps it in the static field.
     */
    public static EmptyListener getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new EmptyListener() {
            };
        }
        return imageLoader;
    }

    public NineImageAdapter adapter;
    public List<ImageInfo> images;
    public int gridSpacing;
    public int columnCount;
    public int rowCount;
    public int gridWidth;
    public int gridHeight;

    public NineView(Context context) {
        this(context, null);
    }

    public NineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, used both between columns and between rows.
        gridSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineImageAdapter adapter) {
        this.adapter = adapter;
        // A null adapter is handled the same as an empty image list.
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        // Old children are removed first, so the empty path leaves no stale images behind.
        removeAllViews();
        if (infos == null || infos.isEmpty()) {
            images = null;
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // subList returns a view backed by the adapter's list, not a copy.
        images = infos.size() > MAX_COUNT ? infos.subList(0, MAX_COUNT) : infos;
        int count = images.size();
        // Examples: 1 image gives 1 column and 1 row, 2 gives 2x1, 4 gives 2x2, 5 gives 3 columns
        // and (5+2)/3 = 2 rows, 9 gives 3x3.
        columnCount = count == 4 ? 2 : Math.min(count, 3);
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            // Copied into a final local so the anonymous listener captures this position.
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter and images fields when clicked, not when the listener was
                    // created.
                    NineView.this.adapter.onImageItemClick(getContext(), NineView.this, index, images);
                }
            });
            addView(imageView, generateDefaultLayoutParams());
            // Uses the thumbnail path when there is one, and the full path otherwise.
            getImageLoader().onDisplayImage(getContext(), imageView, images.get(i).getThumbPath() != null
                    ? images.get(i).getThumbPath() : images.get(i).getPath());
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        if (images != null && !images.isEmpty() && contentWidth > 0) {
            if (images.size() == 1) {
                // Only a single image is larger. Every other count uses one-third cells, so 2 or 4
                // images fill two-thirds of the width. Example: contentWidth 300 and spacing 12
                // give cells of (300 - 24) / 3 = 92.
                gridWidth = contentWidth * 2 / 3;
            } else {
                gridWidth = (contentWidth - gridSpacing * 2) / 3;
            }
            gridHeight = gridWidth;
            int cellSpec = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            // Example: 5 images in 2 rows of 92 px with 12 px spacing give 92 * 2 + 12 = 196, plus
            // padding.
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        // Height is 0 when there are no images or no usable width. heightMeasureSpec is not
        // consulted.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (images == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // With 5 images in 3 columns, index 4 lands in row 1, column 1.
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (gridWidth + gridSpacing) * column;
            int top = getPaddingTop() + (gridHeight + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
