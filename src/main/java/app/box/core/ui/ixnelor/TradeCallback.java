/*
 * Handles one page of the sold-accounts list for the trade fragment, sharing the fragment's
 * pageIndex with OrderCallback.
 */
package app.box.core.ui.ixnelor;

import com.a3733.gamebox.bean.BeanIxneLorTrade;
import com.a3733.gamebox.bean.JBeanIxneLorTrade;
import com.a3733.gamebox.ui.ixnelor.TabMyTradeChildFragment;

import app.net.HttpCallback;

import java.util.List;

/**
 * 我卖的小号一页：第一页替换列表，之后追加；成功才翻页
 */
public class TradeCallback extends HttpCallback<JBeanIxneLorTrade> {

    public final TabMyTradeChildFragment fragment;

    public TradeCallback(TabMyTradeChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JBeanIxneLorTrade bean) {
        // Drops the answer once the fragment is closed.
        if (TabMyTradeChildFragment.isClosed(fragment)) return;
        JBeanIxneLorTrade.DataBean data = bean.getData();
        List<BeanIxneLorTrade> list = data != null ? data.getList() : null;
        // Page 1 replaces the adapter's items; later pages append to them.
        fragment.tradeAdapter.addItems(list, fragment.pageIndex == 1);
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
