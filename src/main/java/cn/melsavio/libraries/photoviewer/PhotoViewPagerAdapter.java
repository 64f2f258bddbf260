/*
 * Feeds the photo viewer's pager. setItems copies the given ImageInfo list and redraws.
 * instantiateItem inflates a page, starts a Glide load and records the page in views by position,
 * and destroyItem removes it again, so getPhotoView returns only pages the pager currently holds.
 * setIsLocalImage has to be called before pages are created, because it decides how paths are
 * read.
 */
package cn.melsavio.libraries.photoviewer;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.SmoothImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import lib.core.base.photo.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the photo viewer: one SmoothImageView per image, loaded from a url or, for local
 * images, from a file path. A tap on an image closes the viewer.
 */
public class PhotoViewPagerAdapter extends PagerAdapter {

    public final PhotoViewerActivity activity;
    /**
     * A separate list, so later changes to the caller's list reach the pager only through another
     * setItems call.
     */
    public final List<ImageInfo> items = new ArrayList<>();
    /**
     * Attached pages keyed by position. A position with no page gives null from getPhotoView.
     */
    public final SparseArray<View> views = new SparseArray<>();
    public int rawPosition;
    public boolean localImage;

    public PhotoViewPagerAdapter(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    public void setRawPosition(int rawPosition) {
        this.rawPosition = rawPosition;
    }

    public void setIsLocalImage(boolean localImage) {
        this.localImage = localImage;
    }

    public void setItems(ArrayList<ImageInfo> images) {
        // A null list leaves the pager with zero pages.
        items.clear();
        if (images != null) {
            items.addAll(images);
        }
        notifyDataSetChanged();
    }

    public View getPhotoView(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_view, container, false);
        SmoothImageView photoView = view.findViewById(R.id.photoView);
        ImageInfo info = items.get(position);

        // A local path is wrapped in a File; otherwise the path string is handed to Glide as a
        // url.
        RequestBuilder<android.graphics.drawable.Drawable> request = localImage
                ? Glide.with(activity).load(new File(info.getPath()))
                : Glide.with(activity).load(info.getPath());
        // When a thumb path exists, a small image is shown while the full one loads.
        if (!TextUtils.isEmpty(info.getThumbPath())) {
            request = request.thumbnail(Glide.with(activity).load(info.getThumbPath()));
        }
        request.into(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // PagerAdapter does not attach pages itself, so the view has to be added to the container
        // here.
        container.addView(view);
        views.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Dropping the entry keeps getPhotoView from returning a detached view.
        views.remove(position);
    }
}
