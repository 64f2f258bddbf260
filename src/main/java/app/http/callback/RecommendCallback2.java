/*
 * Receives one page of the recommend game list for BtnTuijianActivity. On success it hands the
 * games to the activity's adapter, bumps the activity's page counter and reports to its recycler
 * view. On failure it passes the error code and message to that recycler view.
 */
package app.http.callback;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.index.BtnTuijianActivity;

import java.util.List;

public class RecommendCallback2 extends HttpCallback {

    public final int pageNo;
    public final BtnTuijianActivity activity;

    public RecommendCallback2(BtnTuijianActivity activity, int pageNo) {
        this.activity = activity;
        this.pageNo = pageNo;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        BtnTuijianActivity.recyclerViewOf(activity).onNg(errCode, msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameList jBeanGameList = (JBeanGameList) o;
        List<BeanGame> list = jBeanGameList.getData().getList();
        // The second argument is true only when pageNo is 1.
        activity.adapter.addItems(list, pageNo == 1);
        // Advances even when the page is empty; onOk then gets false.
        activity.page++;
        activity.recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
    }
}
