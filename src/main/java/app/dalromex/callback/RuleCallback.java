/*
 * Fills the scheme-choosing screen from a rule response. It ends the loading state and writes the
 * balance and description into the rule view. When a game is present it binds the game header
 * fields and hands the game to the rule view's submit. It then either adds the list items or
 * switches the state view to its not-ok state. A failure passes the code and message to the error
 * view.
 */
package app.dalromex.callback;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanDalromexRule;
import com.a3733.gamebox.ui.dalromex.DalromexChooseSchemeActivity;

import app.net.HttpCallback;

import lib.common.base.image.ImageLoader;

import java.util.List;

public class RuleCallback extends HttpCallback {
    public final DalromexChooseSchemeActivity activity;

    public RuleCallback(DalromexChooseSchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanDalromexRule jo = (JBeanDalromexRule) t;
        DalromexChooseSchemeActivity.getLoadingView(activity).onOk(false, null);
        int bal = jo.getData().getBal();
        activity.ruleView.setData(String.valueOf(bal));
        activity.ruleView.setDescribe(jo.getData().getText1());
        List<JBeanDalromexRule.DataBean.ListBean> list = jo.getData().getList();
        BeanGame beanGame = jo.getData().getBeanGame();
        if (beanGame != null) {
            activity.game = beanGame;
            ImageLoader.load(activity.self, beanGame.getTitlepic(), activity.ivIcon);
            activity.tvTitle.setText(beanGame.getTitle());
            activity.tvSubTitle.setText(beanGame.getYxftitle());
            activity.ruleView.setSubmit(activity.game);
        }
        // The game header is bound before this check, so an empty or null list still shows the
        // balance, description and game. Only the list area is replaced, with -1 and no message
        // passed to the state view.
        if (list == null || list.isEmpty()) {
            activity.stateView.onNg(-1, null);
            return;
        }
        activity.ruleView.addItem(list, 1);
    }

    @Override
    public void onFailure(int code, String msg) {
        DalromexChooseSchemeActivity.getErrorView(activity).onNg(code, msg);
    }
}
