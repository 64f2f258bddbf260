/*
 * Fills the gold turntable screen from the dial reply. The dial list is stored on the activity for
 * later matching of raffle results, and the grid is built from entries that have both a name and
 * an icon. The top-reward switcher is shown only when rewards exist, and the rules text is set
 * last.
 */
package app.account.ui;

import android.text.TextUtils;
import android.view.View;

import app.net.HttpCallback;

import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import turntable.grid.View9GridItem;

import java.util.ArrayList;
import java.util.List;

public class GoldTurnTableDataCallback extends HttpCallback<JBeanGoldDial> {

    public final GoldTurnTableActivity activity;

    public GoldTurnTableDataCallback(GoldTurnTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanGoldDial jBeanGoldDial) {
        BeanGoldDial data = jBeanGoldDial.getData();
        // The list is kept on the activity because RaffleStopRunnable looks up the stop cell by
        // its index in this list.
        activity.dialList = data.getDialList();
        List<BeanGoldDial.MaxRewardBean> maxRewardBeans = data.getMaxReward();
        String tips = data.getText();
        List<BeanGoldDial.DialListBean> panelList = activity.dialList;
        ArrayList<View9GridItem> gridData = new ArrayList<>();
        if (panelList != null && !panelList.isEmpty()) {
            for (BeanGoldDial.DialListBean bean : panelList) {
                if (bean != null) {
                    String name = bean.getGoodsName();
                    String iconUrl = bean.getGoodsIconUrl();
                    // Null entries and entries without a name or icon are left out of the grid. If
                    // none remain, the panel is initialised with an empty list.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(iconUrl)) {
                        gridData.add(new View9GridItem(name, iconUrl));
                    }
                }
            }
        }
        activity.luckyPanelView.init(gridData);
        // A null or empty reward list hides the switcher row instead of initialising the switcher.
        if (maxRewardBeans == null || maxRewardBeans.isEmpty()) {
            activity.llGoodSwitcher.setVisibility(View.GONE);
        } else {
            activity.goldSwitcher.init(activity.self, maxRewardBeans);
            activity.llGoodSwitcher.setVisibility(View.VISIBLE);
        }
        activity.tvGoldRules.setText(tips);
    }

    /**
     * A failure leaves the screen as it was.
     */
    @Override
    public void onFailure(int error, String msg) {
    }

}
