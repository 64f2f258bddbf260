/*
 * Holds the form values captured when the dialog was built and passes them, with the dialog's
 * code, to fragment.uploadImages. The fragment's smsCode, imageIndex and uploadedImages are the
 * upload state shared with that method.
 */
package app.ui.clicks.ixnelor;

import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;

import common.view.ViewUtils;

/**
 * 卖家须知确认后：记下验证码，从第一张开始上传截图，全部上传后提交交易
 */
public class SellConfirmListener implements TradeSellToKnowDialog.UserCellToKnowListener {

    public final SellIxneLorFragment fragment;
    public final String price;
    public final String title;
    public final String gameArea;
    public final String detail;
    public final String password;

    public SellConfirmListener(SellIxneLorFragment fragment, String price, String title, String gameArea, String detail, String password) {
        this.fragment = fragment;
        this.price = price;
        this.title = title;
        this.gameArea = gameArea;
        this.detail = detail;
        this.password = password;
    }

    @Override
    public void onConfirm(String smsCode) {
        fragment.smsCode = smsCode;
        ViewUtils.showLoading(SellIxneLorFragment.getHostActivity(fragment), "正在上传……");
        // The index and the uploaded list are reset before uploading, so a second confirm starts
        // again from the first image without earlier results.
        fragment.imageIndex = 0;
        fragment.uploadedImages.clear();
        fragment.uploadImages(fragment.accountId, price, title, gameArea, detail, password);
    }
}
