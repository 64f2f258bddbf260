/*
 * Handles the record-sum response for the detail activity. On success it casts the result, and if
 * the host activity is neither finishing nor destroyed and the payload has data with a non-empty
 * sum text, it shows the sum row and fills its text view. Failures are ignored, so the row keeps
 * its previous visibility.
 */
package app.dalromex.callback;

import android.text.TextUtils;
import android.view.View;

import com.a3733.gamebox.bean.JBeanDalromexRecordSum;
import com.a3733.gamebox.ui.dalromex.DalromexDetailActivity;

import app.net.HttpCallback;

import lib.common.base.util.IntentUtils;

public class DetailSumCallback extends HttpCallback {
    public final DalromexDetailActivity activity;

    public DetailSumCallback(DalromexDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanDalromexRecordSum jo = (JBeanDalromexRecordSum) t;
        if (!IntentUtils.isFinishingOrDestroyed(DalromexDetailActivity.getHostActivity(activity)) && jo.getData() != null) {
            String sumStr = jo.getData().getSumStr();
            if (!TextUtils.isEmpty(sumStr)) {
                activity.ll_sumCount.setVisibility(View.VISIBLE);
                activity.tvSumCount.setText(sumStr);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
