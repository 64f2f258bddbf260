/*
 * Handles the extended user info reply that MainLoginCallback requests after login, posting an
 * RxBus event whenever the returned auth status is not 2.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.MainActivity;

import app.net.HttpCallback;
import lib.common.base.event.RxBus;

public class MainCertificationCallback extends HttpCallback {

    public MainCertificationCallback(MainActivity activity) {
    }


    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(Object bean) {
        JBeanUserEx jBeanUserEx = (JBeanUserEx) bean;
        BeanUserEx data = jBeanUserEx.getData();
        // A missing data object is replaced by a fresh BeanUserEx, so the status check still runs
        // instead of failing on null.
        if (data == null) {
            data = new BeanUserEx();
        }
        if (data.getAuthStatus() != 2) {
            RxBus.Holder.INSTANCE.relay.accept("float_image_certification_show");
        }
    }
}
