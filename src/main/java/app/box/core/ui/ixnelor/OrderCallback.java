/*
 * Handles one page of the bought-accounts list for the trade fragment, sharing the fragment's
 * pageIndex with TradeCallback.
 */
package app.box.core.ui.ixnelor;

import com.a3733.gamebox.bean.BeanIxneLorOrder;
import com.a3733.gamebox.bean.JBeanIxneLorOrder;
import com.a3733.gamebox.ui.ixnelor.TabMyTradeChildFragment;

import app.net.HttpCallback;

import java.util.List;

/**
 * 我买的小号一页：第一页替换列表，之后追加；成功才翻页
 */
public class OrderCallback extends HttpCallback<JBeanIxneLorOrder> {

    public final TabMyTradeChildFragment fragment;

    public OrderCallback(TabMyTradeChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JBeanIxneLorOrder bean) {
        // Drops the answer once the fragment is closed.
        if (TabMyTradeChildFragment.isClosed(fragment)) return;
        JBeanIxneLorOrder.DataBean data = bean.getData();
        List<BeanIxneLorOrder> list = data != null ? data.getList() : null;
        // Page 1 replaces the adapter's items; later pages append to them.
        fragment.orderAdapter.addItems(list, fragment.pageIndex == 1);
        // A null or empty page is reported as false.
        TabMyTradeChildFragment.getRecyclerView(fragment).onOk(list != null && !list.isEmpty(), null);
        // Only a success advances the page: after page 1 loads pageIndex is 2, and a failure on
        // page 2 leaves it at 2, so the next request asks for page 2 again.
        fragment.pageIndex++;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (TabMyTradeChildFragment.isClosed(fragment)) return;
        TabMyTradeChildFragment.getRecyclerView(fragment).onNg(code, msg);
    }
}
