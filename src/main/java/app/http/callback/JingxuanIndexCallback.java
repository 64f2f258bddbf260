/*
 * Builds the featured home list from one page of the index response. On the first page (type 1) it
 * clears the adapter, starts the banner carousel, and inserts special rows at the head of the game
 * list in a fixed order: tab actions, recent downloads, grid actions, a recommended game and hot
 * activities. It then places a headlines row, caches the user-center actions and requests extra
 * config. Every successful page appends the list and bumps the page index.
 */
package app.http.callback;

import android.view.View;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRecentDl;
import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;
import com.a3733.gamebox.widget.guideview.IndexTabGuideView;

import app.comment.AppHelper;
import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

import java.util.List;

public class JingxuanIndexCallback extends HttpCallback<JBeanIndexIndex> {
    public final TabJingxuanFragment fragment;
    public final int type;

    public JingxuanIndexCallback(TabJingxuanFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(JBeanIndexIndex jBeanIndexIndex) {
        if (fragment.header != null) fragment.header.setVisibility(View.VISIBLE);
        JBeanIndexIndex.DataBean data = jBeanIndexIndex.getData();
        // Missing data ends loading as an empty success rather than an error, and the header has
        // already been made visible.
        if (data == null) {
            fragment.recyclerView.onOk(false, jBeanIndexIndex.getMsg());
            return;
        }
        List<BeanGame> gameList = data.getGameList();
        // The offset counts the rows already inserted at the head, so each later special row goes
        // after the earlier ones.
        int offset = 0;
        if (type == 1) {
            fragment.adapter.clear();
            fragment.banners = data.getBanner();
            List<JBeanIndexIndex.BannerBean> banners = fragment.banners;
            // Banners are shown only when present; the first banner's scale sets the carousel
            // height, and pages rotate every 5000 ms.
            if (banners != null && !banners.isEmpty())
                fragment.convenientBanner.setHeight(fragment.activity,
                        fragment.banners.get(0).getScale())
                        .setPages(new BannerPageFactory(this), fragment.banners)
                        .startTurning(5000);

            List<BeanAction> tabAction = data.getTabAction();
            if (tabAction != null && !tabAction.isEmpty()) {
                // 有快捷入口显示且超过5个, 首先加锁
                if (tabAction.size() > 5 && fragment.isShown() && IndexTabGuideView.showTabGuide()) {
                    ((MainActivity) fragment.activity).setLockTab(true);
                }
                BeanGame game = new BeanGame();
                game.setTabActionAndViewType(tabAction);
                // Each special row is a placeholder game that carries its data and view type, so
                // one adapter list can hold mixed row kinds.
                gameList.add(0, game);
                offset++;
            }
            List<BeanRecentDl> recentDls = data.getRecentDl();
            // For example, with tab actions and recent downloads present but no grid actions,
            // those rows sit at indices 0 and 1 and the offset is 2 when the recommended game is
            // checked.
            if (recentDls != null && !recentDls.isEmpty()) {
                BeanGame game = new BeanGame();
                game.setRecentDlAndViewType(recentDls);
                gameList.add(offset, game);
                offset++;
            }
            List<BeanAction> gridAction = data.getGridAction();
            if (gridAction != null && !gridAction.isEmpty()) {
                BeanGame game = new BeanGame();
                game.setGridActionAndViewType(gridAction);
                gameList.add(offset, game);
                offset++;
            }
            // The recommended game is inserted itself, flagged with its own view type, rather than
            // wrapped in a new placeholder.
            BeanGame gameHighpraise = data.getRecommendGame();
            if (gameHighpraise != null) {
                gameHighpraise.setRecommendGameAndViewType(true);
                gameList.add(offset, gameHighpraise);
                offset++;
            }
            List<BeanAction> hotActivity = data.getHotActivity();
            if (hotActivity != null && !hotActivity.isEmpty()) {
                BeanGame game = new BeanGame();
                game.setHotActivityAndViewType(hotActivity);
                gameList.add(offset, game);
                offset++;
            }
            // The headlines item goes right after the first item of view type 10, else after the header items
            boolean b = false;
            // Scans the whole list, inserted rows included; if a row of view type 10 is at index
            // 3, the headlines go at index 4.
            for (int i = 0, size = gameList.size(); i < size; i++) {
                BeanGame game = gameList.get(i);
                if (game.getViewType() == 10) {
                    int index = i + 1;
                    addToutiaoItem(data, gameList, index);
                    b = true;
                    break;
                }
            }

            // Without such a row, the headlines follow the head rows at the offset, for example
            // index 2 after two special rows.
            if (!b) {
                addToutiaoItem(data, gameList, offset);
            }

            List<BeanAction> userCenterActions = data.getUserCenterAction();
            UserManager.INSTANCE.userCenterActions = userCenterActions;
            // Extra config is requested only on the first page, with its own callback, after the
            // user-center actions are cached on the user manager.
            MainApi.instance.getIndexExtra(fragment.activity, false, false, new IndexExtraCallback(fragment));

            AppHelper.showTimeErrorDialog(fragment.activity, jBeanIndexIndex.getTime());
        }
        // Every page passes false here; on the first page the list was already cleared earlier.
        fragment.adapter.addItems(gameList, false);
        fragment.pageIndex++;
        fragment.recyclerView.onOk(gameList.size() > 0, jBeanIndexIndex.getMsg());
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failures go to the fragment's state view helper, while success paths report through the
        // recycler view.
        TabJingxuanFragment.getStateView(fragment).onNg(code, msg);
    }

    /**
     * Inserts a headlines row at the offset when the response has any headlines and returns the
     * next free index; otherwise it returns the offset unchanged. The callers here ignore the
     * result.
     */
    public final int addToutiaoItem(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int offset) {
        List<BeanToutiao> list = data.getToutiao();
        if (list != null && list.size() > 0) {
            BeanGame game = new BeanGame();
            game.setToutiao(list);
            gameList.add(offset, game);
            return offset + 1;
        }
        return offset;
    }
}
