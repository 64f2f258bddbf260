/*
 * Turns a get-code event into an Observable for WxLoginBindPhoneActivity. It reads the phone
 * number, then either marks the phone field with an error and returns an empty Observable, or
 * sends an SMS code request through AppHelper and returns an Observable emitting true.
 */
package h.a.a.j.account;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import app.comment.AppHelper;

import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class SendSmsCodeFunction implements Function {

    public final WxLoginBindPhoneActivity activity;

    public SendSmsCodeFunction(WxLoginBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(@NonNull Object o) {
        Object result;
        String phone = activity.getText(activity.etPhone);
        // Focus moves to the code field before the phone is checked, so an empty phone takes focus
        // back to etPhone right after.
        activity.etSecurityCode.setFocusable(true);
        activity.etSecurityCode.setFocusableInTouchMode(true);
        activity.etSecurityCode.requestFocus();

        if (TextUtils.isEmpty(phone)) {
            activity.etPhone.requestFocus();
            activity.etPhone.setError("请输入手机号", new ColorDrawable(0));
            // An empty Observable completes without emitting any item, unlike the true emitted
            // when a code was sent.
            result = Observable.empty();
        } else {
            AppHelper.sendSmsCode(activity.self, phone, "3", String.valueOf(activity.countryCode), activity.btnGetCode);
            result = Observable.just(true);
        }

        return result;
    }

}
