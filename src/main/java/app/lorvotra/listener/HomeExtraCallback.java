/*
 * Applies extra home configuration from the response to the attached activity and then saves the
 * config list; null data or a failed request changes nothing.
 */
package app.lorvotra.listener;

import app.core.ConfigStore;
import app.core.ConfigManager;
import app.net.HttpCallback;

import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.lorvotra.MainHomePageFragment;

/**
 * 首页扩展数据回调
 */
public class HomeExtraCallback extends HttpCallback {

    public final MainHomePageFragment fragment;

    public HomeExtraCallback(MainHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(Object result) {
        JBeanIndexExtra j = (JBeanIndexExtra) result;
        JBeanIndexExtra.DataBean data = j.getData();
        if (data != null) {
            // The configs are applied to the activity first, and then the same data's config list
            // is stored.
            ConfigManager.INSTANCE.applyConfigs(MainHomePageFragment.getAttachedActivity(fragment), data, false);
            ConfigStore.INSTANCE.saveConfigs(data.getConfigs());
        }
    }
}
