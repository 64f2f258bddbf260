/*
 * Click handler for the certification check dialog. It fetches the user's extended info, then
 * opens CertificationActivity or shows a toast, and closes the dialog only after the response
 * arrives.
 */
package app.home.ui.dialog;

import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;

import app.net.HttpCallback;
import app.net.MainApi;

import lib.core.base.event.rx.bus.EventBus;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class CertificationCheckConsumer implements Consumer<Object> {
    public final CertificationCheckDialog dialog;

    public CertificationCheckConsumer(CertificationCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        MainApi.instance.getUserInfoEx(false, dialog.activity, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                BeanUserEx data = ((JBeanUserEx) result).getData();
                // A missing data object is replaced with an empty BeanUserEx, so the status check
                // below never sees null.
                BeanUserEx beanUserEx = data == null ? new BeanUserEx() : data;
                // Only auth status 2 counts as already certified and shows the toast. Any other
                // status opens the certification screen.
                if (beanUserEx.getAuthStatus() != 2) {
                    IntentUtils.start(dialog.activity, CertificationActivity.class);
                } else {
                    ToastUtils.show(dialog.activity, "已认证的用户无法参与活动哦~");
                }
                // Posts the same event the close button posts, before dismissing, so both ways out
                // of the dialog notify the same listeners.
                EventBus.accept("float_image_certification_show");
                dialog.dismiss();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
