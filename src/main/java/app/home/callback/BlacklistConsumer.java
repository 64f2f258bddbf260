/*
 * Rx consumer that shows a blacklist-success toast when it receives any value, ignoring the value.
 * The toast uses the context that HomeHotH5Activity.getContextForBlacklist returns for the held
 * activity.
 */
package app.home.callback;

import com.a3733.gamebox.tab.fragment.home.HomeHotH5Activity;

import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class BlacklistConsumer implements Consumer<Object> {

    public final HomeHotH5Activity activity;

    public BlacklistConsumer(HomeHotH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        ToastUtils.show(HomeHotH5Activity.getContextForBlacklist(activity), "拉黑成功");
    }
}
