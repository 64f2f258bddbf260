/*
 * Handles the extra home-page config request that is fired after the main index loads. Returned
 * configs are applied to the host activity and then stored. Failures are ignored, and a response
 * without data changes nothing.
 */
package app.http.callback;

import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;

import app.core.ConfigManager;
import app.core.ConfigStore;
import app.net.HttpCallback;

public class IndexExtraCallback extends HttpCallback<JBeanIndexExtra> {

    public final TabJingxuanFragment fragment;

    public IndexExtraCallback(TabJingxuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JBeanIndexExtra jBeanIndexExtra) {
        JBeanIndexExtra.DataBean data = jBeanIndexExtra.getData();
        if (data != null) {
            // The whole data object is applied, while only its config list is saved afterwards.
            ConfigManager.INSTANCE.applyConfigs(TabJingxuanFragment.getHostActivity(fragment), data, false);
            ConfigStore.INSTANCE.saveConfigs(data.getConfigs());
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
