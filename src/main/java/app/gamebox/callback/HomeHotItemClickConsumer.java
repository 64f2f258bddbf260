/*
 * Rx click consumer for a HomeHotAdapter item. Each click passes the bound element's content id
 * and title, with the holder's adapter, to HomeHotAdapter.openDetail.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.HomeHotAdapter;
import com.a3733.gamebox.bean.JBeanHomeHot;

import io.reactivex.functions.Consumer;

public class HomeHotItemClickConsumer implements Consumer<Object> {

    /**
     * Named adapter, this field holds the ItemHolder; adapter.adapter is the list adapter.
     */
    private final HomeHotAdapter.ItemHolder adapter;
    private final JBeanHomeHot.ResultBean.ChildElementsBean bean;

    public HomeHotItemClickConsumer(HomeHotAdapter.ItemHolder holder, JBeanHomeHot.ResultBean.ChildElementsBean bean) {
        this.adapter = holder;
        this.bean = bean;
    }

    @Override
    public void accept(Object o) {
        String contentId = bean.getContentId();
        HomeHotAdapter.openDetail(adapter.adapter, contentId, bean.getTitle());
    }
}
