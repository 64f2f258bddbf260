/*
 * Rx consumer that flips the activity's praise state each time a value arrives, ignoring the
 * value. The tvPraise label, a toast and the shared praised flag change together.
 */
package app.home.callback;

import android.widget.TextView;

import com.a3733.gamebox.tab.fragment.home.HomeHotH5Activity;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class PraiseToggleConsumer implements Consumer<Object> {

    public final HomeHotH5Activity activity;

    public PraiseToggleConsumer(HomeHotH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        TextView tvPraise = activity.tvPraise;
        // The flag is read first and written last in each branch, so the label and toast describe
        // the new state. For example, false becomes "已点赞" and then true.
        if (activity.praised) {
            tvPraise.setText("点赞");
            ToastUtils.show(activity.context, "取消点赞");
            activity.praised = false;
        } else {
            tvPraise.setText("已点赞");
            ToastUtils.show(activity.context, "点赞成功");
            activity.praised = true;
        }
    }
}
