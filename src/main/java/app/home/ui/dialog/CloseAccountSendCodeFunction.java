/*
 * RxJava function that runs on each incoming event and requests an SMS code for the phone bound to
 * the current user. It returns an Observable that tells the chain whether a request was started.
 * The activity and the dialog's get-code button are handed to AppHelper.sendSmsCode with the
 * phone.
 */
package app.home.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import app.comment.AppHelper;
import app.core.UserManager;

import com.a3733.gamebox.widget.dialog.CloseAccountDialog;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class CloseAccountSendCodeFunction implements Function {
    public final CloseAccountDialog dialog;
    public final Activity activity;

    public CloseAccountSendCodeFunction(CloseAccountDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Object apply(@NonNull Object o) {
        String mPhone = UserManager.INSTANCE.getBoundPhone();
        Observable observable;
        // With no bound phone, an empty Observable is returned, so no request is made and
        // downstream operators receive no item.
        if (TextUtils.isEmpty(mPhone)) {
            observable = Observable.empty();
        } else {
            String userId = UserManager.INSTANCE.getUserId();
            AppHelper.sendSmsCode(activity, mPhone, "9", String.valueOf(userId), dialog.btnGetCode);
            // A single true item lets the chain continue once the send has been started.
            observable = Observable.just(true);
        }
        return observable;
    }
}
