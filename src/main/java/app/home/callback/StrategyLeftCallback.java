/*
 * Handles the paged list request of HomeStrategyLeftFragment. A failure is passed to the
 * fragment's pageController. A success appends the returned list to the fragment's adapter,
 * reports whether more data came, and advances the fragment's page counter.
 */
package app.home.callback;

import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.tab.fragment.home.HomeStrategyLeftFragment;

import app.net.HttpCallback;

import java.util.List;

public class StrategyLeftCallback extends HttpCallback {

    public final HomeStrategyLeftFragment fragment;

    public StrategyLeftCallback(HomeStrategyLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        // Nothing is reported once the fragment is invalid.
        if (HomeStrategyLeftFragment.isInvalid(fragment)) return;

        fragment.pageController.onNg(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanNewsMessage jBeanNewsMessage = (JBeanNewsMessage) o;
        JBeanNewsMessage.DataBean dataBean = jBeanNewsMessage.getData();
        // A missing data or list object returns early, leaving the adapter, controller and page
        // untouched.
        if (dataBean == null) return;

        dataBean.getHotList();
        List<BeanNewsMessage> list = dataBean.getList();
        if (list == null) return;

        fragment.adapter.addItems(list, fragment.page == 1);

        // For example, page 1 with 10 items calls addItems(list, true) and onOk(true), leaving
        // page at 2.
        fragment.pageController.onOk(list.size() > 0, null);

        // The page advances only on success, so a failure leaves the same page to request again.
        fragment.page++;
    }

}
