/*
 * Handles the result of the certification request sent from CertificationActivity. Both outcomes
 * close the loading indicator, and only a success posts the hide event and opens the commit
 * dialog.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;

import app.net.HttpCallback;

import common.view.ViewUtils;

import lib.core.base.event.rx.bus.EventBus;

/**
 * Answer of the certification request: the success dialog shows, and closing it closes the
 * screen.
 */
public class CertificationCallback extends HttpCallback<JBeanBase> {

    public final CertificationActivity activity;

    public CertificationCallback(CertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanBase result) {
        ViewUtils.dismissLoading();
        // Posted as a string event on the EventBus, for whatever subscribes to it.
        EventBus.accept("float_image_certification_hide");
        new CertificationCommitDialog(activity)
                .setOnCertificationCommit(new CertificationCommitDialog.OnCertificationCommitListener() {
                    @Override
                    public void onCommit(boolean dismiss) {
                        // The activity finishes whatever value dismiss has.
                        activity.finish();
                    }
                })
                .show();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // On failure nothing else happens: no message is shown and the screen stays open.
        ViewUtils.dismissLoading();
    }
}
