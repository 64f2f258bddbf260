/*
 * Receives the seller-notice confirmation with the SMS code, together with the edit form values
 * captured at construction. It then hands them to the activity's upload step, or straight to its
 * submit step.
 */
package app.game.box.ui.trade;

import com.a3733.gamebox.ui.ixnelor.IxneLorEditTradeActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;

import common.view.ViewUtils;

/**
 * 卖家须知确认后：记下验证码，上传新加的截图后提交修改；没有截图时直接提交
 */
public class SellConfirmListener implements TradeSellToKnowDialog.UserCellToKnowListener {

    public final IxneLorEditTradeActivity activity;
    public final String price;
    public final String title;
    public final String gameArea;
    public final String detail;
    public final String password;

    public SellConfirmListener(IxneLorEditTradeActivity activity, String price, String title, String gameArea, String detail, String password) {
        this.activity = activity;
        this.price = price;
        this.title = title;
        this.gameArea = gameArea;
        this.detail = detail;
        this.password = password;
    }

    @Override
    public void onConfirm(String smsCode) {
        activity.smsCode = smsCode;
        ViewUtils.showLoading(IxneLorEditTradeActivity.getActivityForDialog(activity), "正在上传……");
        // The index and the uploaded list are reset on every confirm, so a second confirm never
        // reuses images from an earlier attempt.
        activity.imageIndex = 0;
        activity.uploadedImages.clear();
        if (activity.imageItems.isEmpty()) {
            // With no images, submit gets the uploadedImages list that was just cleared, so it is
            // empty.
            activity.submitTrade(activity.tradeId, price, title, gameArea, detail, password, activity.uploadedImages);
        } else {
            activity.uploadImages(activity.tradeId, price, title, gameArea, detail, password);
        }
    }
}
