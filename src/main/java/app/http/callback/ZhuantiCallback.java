/*
 * Receives one page of topic entries for TabZhuantiActivity, where the data is the list itself
 * rather than a wrapper read through getList. On success it feeds the adapter, advances the page
 * counter and reports to the recycler view; on failure it reports the error there.
 */
package app.http.callback;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.ui.index.TabZhuantiActivity;

import java.util.List;

public class ZhuantiCallback extends HttpCallback {

    public final int pageNo;
    public final TabZhuantiActivity activity;

    public ZhuantiCallback(TabZhuantiActivity activity, int pageNo) {
        this.activity = activity;
        this.pageNo = pageNo;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        TabZhuantiActivity.recyclerViewOf(activity).onNg(errCode, msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanZhuantiIndex jBeanZhuantiIndex = (JBeanZhuantiIndex) o;
        List<BeanZhuanti> list = jBeanZhuantiIndex.getData();
        // The second argument is true only when pageNo is 1.
        activity.adapter.addItems(list, pageNo == 1);
        activity.page++;
        activity.recyclerView.onOk(list.size() > 0, jBeanZhuantiIndex.getMsg());
    }
}
