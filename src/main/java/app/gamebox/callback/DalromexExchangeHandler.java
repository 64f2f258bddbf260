/*
 * Ends a pending exchange-rule request for a DalromexGameAdapter. Both outcomes remove the
 * adapter's runnable from its handler and hide the loading view. Success also casts the reply to
 * JBeanDalromexRule and opens DalromexChooseSchemeActivity with it.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.DalromexGameAdapter;
import com.a3733.gamebox.bean.JBeanDalromexRule;
import com.a3733.gamebox.ui.dalromex.DalromexChooseSchemeActivity;

import app.net.HttpCallback;
import common.view.ViewUtils;

/**
 * Response handler for the exchange-rule request started from a DalromexGameAdapter.
 */
public class DalromexExchangeHandler extends HttpCallback {

    private final DalromexGameAdapter adapter;

    public DalromexExchangeHandler(DalromexGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object o) {
        JBeanDalromexRule bean = (JBeanDalromexRule) o;
        // Removing the callback first means any pending post of adapter.runnable will not run once
        // the reply is in.
        adapter.handler.removeCallbacks(adapter.runnable);
        ViewUtils.hideLoading();
        DalromexChooseSchemeActivity.start(adapter.activity, bean);
    }

    @Override
    public void onFailure(int i, String s) {
        adapter.handler.removeCallbacks(adapter.runnable);
        ViewUtils.hideLoading();
    }
}
