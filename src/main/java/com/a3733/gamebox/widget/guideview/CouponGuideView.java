/*
 * Holds only a shared instance and a needShow flag, with no behaviour of its own.
 */
package com.a3733.gamebox.widget.guideview;

/**
 * 首页代金券入口的引导；needShow 为 true 时首页在入口排好后处理它
 */
public class CouponGuideView {

    public static CouponGuideView instance;

    public boolean needShow;
}
