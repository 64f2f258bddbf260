/*
 * Receives one page of games for InstalledGameListFragment. It keeps only games whose package is
 * installed on the device before passing them to the adapter. On failure it reports the error to
 * the recycler view.
 */
package app.ui.user.listener;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.user.InstalledGameListFragment;

import lib.common.core.util.ImmersiveUtils;

import app.net.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class InstalledGameCallback extends HttpCallback {

    public final InstalledGameListFragment fragment;
    public final int pageNo;

    public InstalledGameCallback(InstalledGameListFragment fragment, int pageNo) {
        this.fragment = fragment;
        this.pageNo = pageNo;
    }

    @Override
    public void onFailure(int errCode, String msg) {
        fragment.recyclerView.onNg(errCode, msg);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanGameList jBeanGameList = (JBeanGameList) o;
        List<BeanGame> gameList = jBeanGameList.getData().getList();
        List<BeanGame> installedList = new ArrayList<>();
        for (BeanGame game : gameList) {
            if (ImmersiveUtils.isInstalled(fragment.activity, game.getPackageName())) {
                installedList.add(game);
            }
        }

        // The page index and onOk flag follow the server page, not the filtered list. For example,
        // 20 games with none installed add nothing, yet still advance the page and report true.
        fragment.gameAdapter.addItems(installedList, pageNo == 1);
        fragment.pageIndex++;
        fragment.recyclerView.onOk(gameList.size() > 0, jBeanGameList.getMsg());
    }
}
