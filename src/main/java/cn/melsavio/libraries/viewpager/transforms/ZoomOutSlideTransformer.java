/*
 * Scales and fades each pager page by its distance from the centre: position 0 is the current page
 * and ±1 is a direct neighbour.
 */
package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 两侧的页面缩小、变淡
 */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    public float minScale;
    public float minAlpha;
    /**
     * 当前页两侧可见的页面数，更远的页面隐藏
     */
    public int offscreenPages;

    public ZoomOutSlideTransformer(float minScale, float minAlpha, int offscreenPages) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.offscreenPages = offscreenPages;
    }

    @Override
    public void transformPage(View page, float position) {
        // Distance is capped at 1, so every page one or more away gets exactly minScale and
        // minAlpha.
        float offset = Math.min(1f, Math.abs(position));
        // For example, with minScale 0.8 and position -0.5, the offset is 0.5 and the scale is 1 -
        // 0.2 × 0.5 = 0.9.
        float scale = 1 - (1 - minScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // With offscreenPages 1, a page at position 1.5 gets alpha 0, while one at 1.0 gets
        // minAlpha.
        page.setAlpha(Math.abs(position) > offscreenPages ? 0f : 1 - (1 - minAlpha) * offset);
    }
}
