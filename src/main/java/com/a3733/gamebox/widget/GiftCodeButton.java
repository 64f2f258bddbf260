/*
 * Claim-or-copy button for one gift card. refresh binds a card and styles the button by the card's
 * state. The click handler set up in every constructor decides what a tap does: send a logged-out
 * user to login, claim the card through a network request, open an account-picker dialog for cards
 * of class "22", or copy an existing code. The activity comes from init and the card from refresh,
 * and until a card is bound, taps do nothing. Accounts and the dialog are cached for the current
 * card and dropped when refresh receives a different card object.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.net.MainApi;
import app.core.UserManager;
import app.home.ui.GiftAccountCallback;
import app.home.ui.GiftCardCallback;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanIxneLorChooseAccount;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.IxnelorGiftCardDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.util.DeviceUtils;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GiftCodeButton extends AppCompatTextView {

    public Activity activity;
    public BeanCard card;
    public OnCardReceivedListener callback;

    /**
     * Accounts cached for the current card. When non-empty, a tap opens the dialog instead of
     * asking the server again.
     */
    public List<JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean> accounts;

    /**
     * Built lazily for the current card, and cleared together with the accounts when the card
     * changes.
     */
    public IxnelorGiftCardDialog dialog;

    public GiftCodeButton(Context context) {
        super(context);
        initView();
    }

    public GiftCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor, so the default claim look and the click handling exist
     * however the view is created.
     */
    public final void initView() {
        setGravity(Gravity.CENTER);
        setText("领取");
        setBackgroundResource(R.drawable.shape_green_stroke_radiu3);
        setTextColor(getResources().getColor(R.color.colorPrimary));

        // Taps within 500 ms of an accepted tap are dropped, so a double tap triggers one request.
        RxView.clicks(this)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (card == null) return;
                        if (!UserManager.INSTANCE.isLoggedIn()) {
                            LoginActivity.start(activity);
                        } else {
                            // An empty card code means the card has not been claimed yet. A
                            // non-empty code means it has, and a tap copies it.
                            if (TextUtils.isEmpty(card.getCardpass())) { // 领取礼包
                                if ("22".equals(card.getClassid())) { // 小号专属礼包
                                    if (accounts != null && !accounts.isEmpty()) {
                                        openIxnelorDialog(GiftCodeButton.this);
                                    } else {
                                        // With no cached accounts, a loading indicator is shown
                                        // and the accounts for this card id are requested. The
                                        // reply goes to GiftAccountCallback built with this
                                        // button.
                                        Activity activity = GiftCodeButton.this.activity;
                                        ViewUtils.showLoading(activity, "请稍等……");
                                        MainApi api = MainApi.instance;
                                        String id = card.getId();
                                        GiftAccountCallback accountCallback = new GiftAccountCallback(GiftCodeButton.this);
                                        LinkedHashMap<String, String> params = api.buildCommonParams();
                                        params.put("cardId", id);
                                        api.request(activity, accountCallback, JBeanIxneLorChooseAccount.class,
                                                api.buildRequest("api/ixnelor/myListByCard", params, !api.encryptDisabled, true));
                                    }
                                } else {
                                    if (card != null) {
                                        Activity activity = GiftCodeButton.this.activity;
                                        ViewUtils.showLoading(activity, "请稍等……");
                                        // Other cards are claimed directly by id, with
                                        // GiftCardCallback built with this button receiving the
                                        // result.
                                        MainApi.instance.getCard(card.getId(), null, activity, new GiftCardCallback(GiftCodeButton.this));
                                    }
                                }
                            } else {
                                copyGiftCode(GiftCodeButton.this);
                            }
                        }
                    }
                });
    }

    public void init(Activity activity, OnCardReceivedListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Cards are compared by reference, so a different object for the same card still clears the
     * cached accounts and dialog. A null card returns false and leaves the look unchanged. An
     * unclaimed card with remain of 0 or below gets the gray sold-out style. Returns true only
     * when the card has a code and the button is in copy mode.
     */
    public boolean refresh(BeanCard card) {
        if (this.card != card) {
            dialog = null;
            accounts = null;
        }
        this.card = card;
        if (card == null) {
            return false;
        }

        if (TextUtils.isEmpty(card.getCardpass())) {
            if (this.card.getRemain() <= 0) {
                setText("已抢完");
                setBackgroundResource(R.drawable.shape_gray_stroke_radius3);
                setTextColor(getResources().getColor(R.color.darker_gray));
            } else {
                setText("领取");
                setBackgroundResource(R.drawable.shape_green_stroke_radiu3);
                setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            return false;
        } else {
            setText("复制");
            setBackgroundResource(R.drawable.shape_blue_stroke_radius3);
            setTextColor(getResources().getColor(R.color.blue_pressed));
            return true;
        }
    }

    public static void openIxnelorDialog(GiftCodeButton giftCodeButton) {
        // The dialog is built once per card, with the card current at that time. Later calls reuse
        // it and only pass in the new accounts.
        if (giftCodeButton.dialog == null) {
            giftCodeButton.dialog = new IxnelorGiftCardDialog(giftCodeButton.activity, giftCodeButton.card);
        }
        giftCodeButton.dialog.initData(giftCodeButton.accounts);
        giftCodeButton.dialog.show();
    }

    /**
     * Copies the code to the clipboard and shows a tip. The usage text is added as the message
     * only when the card has one, otherwise the message is null.
     */
    public static void copyGiftCode(GiftCodeButton giftCodeButton) {
        if (giftCodeButton.card != null) {
            DeviceUtils.copyToClipboard(giftCodeButton.activity, giftCodeButton.card.getCardpass());
            Spanned text = giftCodeButton.card.getCardtext();
            String msg = TextUtils.isEmpty(text) ? null : "使用说明：" + text;
            ViewUtils.showTipDialog(giftCodeButton.activity, "礼包码已复制", msg);
        }
    }

    public interface OnCardReceivedListener {
        void onCardReceived(BeanCard card);
    }
}
