/*
 * Watches a phone input on LoginVerifyCodeActivity. Each change shows or hides the delete button.
 * Once codePhone is set and btnGetCode reports isEndSend, it also switches that button between the
 * voice-code prompt and the plain get-code label.
 */
package h.a.a.j.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;

public class VerifyCodeTextWatcher implements TextWatcher {

    public final LoginVerifyCodeActivity activity;

    public VerifyCodeTextWatcher(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(activity.codePhone)) {
            return;
        }
        if (!activity.btnGetCode.isEndSend()) {
            return;
        }
        // Only an exact string match counts: typing back the same number that codePhone holds
        // enables the voice-code option and shows 收不到验证码？, while any other text turns it off and
        // shows 获取验证码.
        if (activity.codePhone.equals(s.toString())) {
            activity.btnGetCode.setEnableVoiceCode(true);
            activity.btnGetCode.setText("收不到验证码？");
        } else {
            activity.btnGetCode.setEnableVoiceCode(false);
            activity.btnGetCode.setText("获取验证码");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
