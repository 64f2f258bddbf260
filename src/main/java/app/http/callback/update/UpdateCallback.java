/*
 * Loads the update list for UpdateFragment in one request, with no paging. On success it replaces
 * all adapter items; on failure it reports the error to the recycler view.
 */
package app.http.callback.update;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.manage.UpdateFragment;

import app.net.HttpCallback;

import java.util.List;

public class UpdateCallback extends HttpCallback {

    public final UpdateFragment fragment;

    public UpdateCallback(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        fragment.recyclerView.onNg(errCode, msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameList jBeanGameList = (JBeanGameList) o;
        List<BeanGame> gameList = jBeanGameList.getData().getList();
        fragment.gameAdapter.setItems(gameList);
        // Passes false whatever the list size, since no page counter exists here.
        fragment.recyclerView.onOk(false, jBeanGameList.getMsg());
    }
}
