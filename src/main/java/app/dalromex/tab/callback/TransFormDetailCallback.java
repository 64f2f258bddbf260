/*
 * Populates the exchange screen from a transform detail response. With data present it shows the
 * balance and rule text, then hands the list and the activity's current game to the adapter. It
 * marks the list loaded with the response message. A failure passes the code and message to the
 * list's error state.
 */
package app.dalromex.tab.callback;

import com.a3733.gamebox.bean.BeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.ui.dalromex.tab.GameTransFormExChangeActivity;

import app.net.HttpCallback;

import java.util.List;

public class TransFormDetailCallback extends HttpCallback {
    public final GameTransFormExChangeActivity activity;

    public TransFormDetailCallback(GameTransFormExChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanTransFormDetail jo = (JBeanTransFormDetail) t;
        JBeanTransFormDetail.DataBean data = jo.getData();
        // A success without data calls neither onOk nor onNg, so the list stays in its current
        // state.
        if (data != null) {
            int bal = data.getBal();
            String text1 = data.getText1();
            List<BeanTransFormExChange> list = data.getList();

            activity.tvTransFormPoint.setText(String.valueOf(bal));
            activity.tvTransFormRule.setText(text1);
            activity.adapter.setItems(list);
            activity.adapter.setBeanGame(activity.game);
            activity.recyclerView.onOk(false, jo.getMsg());
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.recyclerView.onNg(code, msg);
    }
}
