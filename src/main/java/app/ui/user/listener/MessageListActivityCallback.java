/*
 * Loads one page of the message list into MessageListActivity. The refresh value decides the mode:
 * 1 clears the adapter when the request starts and replaces its items on success, while any other
 * value appends. A successful page advances the activity's page counter, and failures or a missing
 * list are reported to the recycler view.
 */
package app.ui.user.listener;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.ui.user.MessageListActivity;

import app.net.HttpCallback;

import java.util.List;

public class MessageListActivityCallback extends HttpCallback {
    public final MessageListActivity listActivity;
    public final int refresh;

    public MessageListActivityCallback(MessageListActivity listActivity, int refresh) {
        this.listActivity = listActivity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int code, String msg) {
        listActivity.recyclerView.onNg(code, msg);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        // Only a refresh of 1 empties the list, and it does so before the response arrives.
        if (refresh == 1) {
            listActivity.adapter.clear();
        }
    }

    @Override
    public void onSuccess(Object o) {
        JBeanInform jBeanInform = (JBeanInform) o;
        List<JBeanInform.Data> list = jBeanInform.getDataList();
        // A response without a list is treated as a failure, using the response's own code and
        // message.
        if (list == null) {
            listActivity.recyclerView.onNg(jBeanInform.getCode(), jBeanInform.getMsg());
        } else {
            listActivity.adapter.addItems(list, refresh == 1);
            // The page counter advances even when the list is empty.
            listActivity.page++;
            // An empty list passes false to onOk, which the recycler view receives as the signal
            // from this page.
            listActivity.recyclerView.onOk(list.size() > 0, jBeanInform.getMsg());
        }
    }
}
