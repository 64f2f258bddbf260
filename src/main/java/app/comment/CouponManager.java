/*
 * Holds no fields besides instance; volatile makes a write of instance visible to other threads at
 * once.
 */
package app.comment;

/**
 * State of the first-coupon prompt on the home page, shared by the home page's answers
 * (FirstReceiveCouponCallback). MainHomePageFragment creates the one instance on first show.
 */
public class CouponManager {

    public static volatile CouponManager instance;

    public CouponManager() {
    }
}
