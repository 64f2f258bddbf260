/*
 * RxJava function that requests an SMS code for the current user's bound phone on each event. It
 * uses the trade-recycle dialog's activity and get-code button, and returns an Observable that
 * tells the chain whether a request was started.
 */
package app.home.ui.dialog;

import android.text.TextUtils;

import app.comment.AppHelper;
import app.core.UserManager;

import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Sends an SMS code to the logged-in account's phone, passing "7" and the account's country code to sendSmsCode.
 */
public class TradeRecycleSendCodeFunction implements Function {
    public final TradeRecycleDialog dialog;

    public TradeRecycleSendCodeFunction(TradeRecycleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object apply(@NonNull Object o) {
        String mPhone = UserManager.INSTANCE.getBoundPhone();
        Observable observable;
        // No bound phone yields an empty Observable, so nothing is sent and downstream receives no
        // item.
        if (TextUtils.isEmpty(mPhone)) {
            observable = Observable.empty();
        } else {
            // Reaching this line requires getUser to return a user, because the result is
            // dereferenced without a check.
            int countryCode = UserManager.INSTANCE.getUser().getCountryCode();
            AppHelper.sendSmsCode(dialog.activity, mPhone, "7", String.valueOf(countryCode), dialog.btnGetCode);
            // A single true item lets the chain proceed once the send has been started.
            observable = Observable.just(true);
        }
        return observable;
    }
}
