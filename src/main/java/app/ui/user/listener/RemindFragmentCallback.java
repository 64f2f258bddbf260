/*
 * Refreshes the server-opening reminders shown in RemindListFragment. For every response entry
 * that matches a stored server by id, it copies the stored reminder fields onto the entry and
 * saves it. It then fills the adapter from the fragment's local query. Entries without a stored
 * match are skipped entirely, and failure does nothing.
 */
package app.ui.user.listener;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanServerDao;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.user.RemindListFragment;

import app.comment.AppHelper;

import app.net.HttpCallback;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class RemindFragmentCallback extends HttpCallback {

    public final RemindListFragment fragment;

    public RemindFragmentCallback(RemindListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errCode, String msg) {

    }

    @Override
    public void onSuccess(Object o) {
        JBeanServerList jBeanServerList = (JBeanServerList) o;
        List<BeanServer> list = jBeanServerList.getData();
        AppHelper.resetInitTime(list);
        for (BeanServer beanServer : list) {
            QueryBuilder<BeanServer> serverQuery = fragment.serverDao.queryBuilder();
            serverQuery.where(BeanServerDao.Properties.Id.eq(beanServer.getId()));
            BeanServer server = serverQuery.unique();
            if (server != null) {
                beanServer.setDdInfos(server.getContent(),
                        server.getRemindTime(), server.getCreatedAt(), server.getReminded());
                // 更新过
                if (beanServer.getReminded() && beanServer.getNewstime() != server.getNewstime() && beanServer.getNewstime() > System.currentTimeMillis() / 1000 + 200) {
                    // The flag resets only for a reminded server whose time moved and now lies
                    // more than 200 seconds in the future. With now at 2,000,000, a newstime of
                    // 2,000,300 resets it; 2,000,100 does not.
                    beanServer.setReminded(false);
                }
                fragment.serverDao.update(beanServer);
            }
        }
        // The adapter shows what the database holds after the updates above.
        fragment.serverAdapter.setItems(fragment.queryRecentServers());
        fragment.recyclerView.onOk(false, "你还没有设置开服提醒哦~");
    }
}
