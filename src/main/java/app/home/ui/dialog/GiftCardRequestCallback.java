/*
 * HTTP callback for a gift-card request. On success it hides the loading indicator, toasts the
 * server message, copies the card password to the clipboard, shows a success tip and dismisses the
 * gift-card dialog.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.widget.dialog.IxnelorGiftCardDialog;

import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.util.DeviceUtils;
import lib.util.ToastUtils;

public class GiftCardRequestCallback extends HttpCallback {
    public final IxnelorGiftCardDialog dialog;

    public GiftCardRequestCallback(IxnelorGiftCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanGetCardNumber response = (JBeanGetCardNumber) data;
        ViewUtils.hideLoading();
        ToastUtils.show(dialog.context, response.getMsg());
        BeanCard card = response.getData();
        // The password is copied before the tip dialog appears, so it is already on the clipboard
        // when the user reads the tip.
        DeviceUtils.copyToClipboard(dialog.context, card.getCardpass());
        ViewUtils.showTipDialog(dialog.context, "领取成功",
                "请在【我的-我的礼包】查看");
        dialog.dismiss();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure only hides the loading indicator, and the dialog stays open.
        ViewUtils.hideLoading();
    }
}
