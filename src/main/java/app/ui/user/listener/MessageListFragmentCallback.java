package app.ui.user.listener;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.ui.user.MessageListFragment;

import app.net.HttpCallback;

import java.util.List;

/**
 * Same paging flow as MessageListActivityCallback. The fragment also recounts unread messages
 * after each successful page.
 */
public class MessageListFragmentCallback extends HttpCallback {

    public final MessageListFragment fragment;
    public final int refresh;

    public MessageListFragmentCallback(MessageListFragment fragment, int refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.recyclerView.onNg(code, msg);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        if (refresh == 1) {
            fragment.adapter.clear();
        }
    }

    @Override
    public void onSuccess(Object o) {
        JBeanInform jBeanInform = (JBeanInform) o;
        List<JBeanInform.Data> list = jBeanInform.getDataList();
        if (list == null) {
            fragment.recyclerView.onNg(jBeanInform.getCode(), jBeanInform.getMsg());
        } else {
            fragment.adapter.addItems(list, refresh == 1);
            fragment.pageIndex++;
            fragment.recyclerView.onOk(list.size() > 0, jBeanInform.getMsg());

            // Counts over every item in the adapter, not just this page, so the count covers all
            // loaded pages.
            MessageListFragment.countUnread(fragment, fragment.adapter.getItems());
        }
    }
}
