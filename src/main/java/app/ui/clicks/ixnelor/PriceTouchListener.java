/*
 * Touch guard for the price field that checks fragment.accountId on every touch.
 */
package app.ui.clicks.ixnelor;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.a3733.gamebox.ui.ixnelor.SellIxneLorFragment;

import lib.util.ToastUtils;

/**
 * 售价的手续费和可得金额取决于所选小号，没选小号前不让输入售价
 */
public class PriceTouchListener implements View.OnTouchListener {

    public final SellIxneLorFragment fragment;

    public PriceTouchListener(SellIxneLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Once an account is chosen, returning false passes the touch on, so the field behaves
        // normally.
        if (!TextUtils.isEmpty(fragment.accountId)) {
            return false;
        }
        // The toast fires only on ACTION_UP, so one tap gives one toast; returning true consumes
        // every event, so the field never gets focus.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ToastUtils.show(SellIxneLorFragment.getHostActivity(fragment), "请选择游戏中的小号！");
        }
        return true;
    }
}
