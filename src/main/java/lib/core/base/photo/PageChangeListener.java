/*
 * Forwards each page selection of the photo viewer's ViewPager to
 * PhotoViewerActivity.showPageIndicator with the activity it was built for; scroll and
 * scroll-state events are ignored.
 */
package lib.core.base.photo;

import androidx.viewpager.widget.ViewPager;

import cn.melsavio.libraries.photoviewer.PhotoViewerActivity;

/**
 * Keeps the viewer's "n/total" indicator on the page shown.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final PhotoViewerActivity activity;

    public PageChangeListener(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is the zero-based index of the newly selected page, passed on unchanged.
        PhotoViewerActivity.showPageIndicator(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
