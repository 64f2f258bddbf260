/*
 * One callback, onCoupon, for whatever should follow the dialog.
 */
package app.comment;

/**
 * 首充券对话框关闭（确认或取消）后的回调
 */
public interface CouponDialogActionListener {

    void onCoupon();
}
