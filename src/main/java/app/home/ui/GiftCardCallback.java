package app.home.ui;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.widget.GiftCodeButton;

import lib.util.ToastUtils;

import common.view.ViewUtils;

/**
 * Completes a gift card claim. After hiding the loading indicator, it toasts the server message,
 * refreshes the button with the returned card, notifies the button's callback if one is set, and
 * finally copies the gift code.
 */
public class GiftCardCallback extends HttpCallback {
    public final GiftCodeButton button;

    public GiftCardCallback(GiftCodeButton button) {
        this.button = button;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanGetCardNumber jBeanGetCardNumber = (JBeanGetCardNumber) data;
        ViewUtils.dismissLoading();
        ToastUtils.show(button.activity, jBeanGetCardNumber.getMsg());
        BeanCard card = jBeanGetCardNumber.getData();
        button.refresh(card);
        if (button.callback != null) {
            button.callback.onCardReceived(card);
        }
        // The copy runs last on every successful response, after the refresh and the callback.
        GiftCodeButton.copyGiftCode(button);
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.dismissLoading();
    }
}
