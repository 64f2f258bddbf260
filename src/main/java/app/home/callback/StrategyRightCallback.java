/*
 * Handles the paged list request of HomeStrategyRightFragment. A failure goes to the
 * pageController. On success, the fragment's type decides whether the leading items are split off
 * into the banner before the rest reach bannerAdapter. It then reports whether data came and
 * advances the shared page counter.
 */
package app.home.callback;

import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.tab.fragment.home.HomeStrategyRightFragment;

import app.net.HttpCallback;

import java.util.List;

public class StrategyRightCallback extends HttpCallback {

    public final HomeStrategyRightFragment fragment;

    public StrategyRightCallback(HomeStrategyRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        // Nothing is reported once the fragment is invalid.
        if (HomeStrategyRightFragment.isInvalid(fragment)) return;

        fragment.pageController.onNg(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanNewsMessage jBeanNewsMessage = (JBeanNewsMessage) o;
        JBeanNewsMessage.DataBean dataBean = jBeanNewsMessage.getData();
        // A missing data or list object returns early, leaving the adapters and page untouched.
        if (dataBean == null) return;

        dataBean.getHotList();
        List<BeanNewsMessage> list = dataBean.getList();
        if (list == null) return;

        int type = HomeStrategyRightFragment.getType(fragment);
        // Type 1 takes up to three items for the banner; a shorter list goes to the banner whole.
        if (type == 1) {
            // the first three items feed the banner, the rest go to the list
            int bannerCount = Math.min(3, list.size());
            // bannerList is appended to and not cleared, so each type-1 page adds up to three more
            // entries. For example, 5 items put items 0–2 in the banner and items 3–4 in the
            // adapter. With 2 items, an empty sublist reaches addItems.
            fragment.bannerList.addAll(list.subList(0, bannerCount));
            fragment.bannerAdapter.setBannerData(fragment.bannerList);
            fragment.bannerAdapter.addItems(list.subList(bannerCount, list.size()), fragment.page == 1);
        } else {
            // Other types send the whole list to bannerAdapter with no banner split.
            fragment.bannerAdapter.addItems(list, fragment.page == 1);
        }

        // Uses the full list size, banner items included.
        fragment.pageController.onOk(list.size() > 0, null);

        fragment.page++;
    }

}
