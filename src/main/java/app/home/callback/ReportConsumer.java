/*
 * Rx consumer that shows a report-success toast when it receives any value, ignoring the value. It
 * uses the context HomeHotH5Activity.getContextForReport gives for the held activity.
 */
package app.home.callback;

import com.a3733.gamebox.tab.fragment.home.HomeHotH5Activity;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class ReportConsumer implements Consumer<Object> {

    public final HomeHotH5Activity activity;

    public ReportConsumer(HomeHotH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        ToastUtils.show(HomeHotH5Activity.getContextForReport(activity),"举报成功");
    }
}
