/*
 * Receives the recycle dialog's choice for one account row in the recycle search list. When the
 * user confirmed, it sends the recycle request for that row's item with the dialog's ptb value,
 * the chosen server and the SMS code. On success it shows the server message, or a default text,
 * closes the dialog and finishes the hosting activity with result code 6. On failure only the
 * loading indicator closes.
 */
package app.gamebox.core.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.adapter.BuyIxneLorRecycleSearchAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;

import app.net.HttpCallback;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.util.ToastUtils;

/**
 * 搜索结果里提交小号回收：成功后关闭回收框，带结果码 6 回到回收列表
 */
public class ChooseRecycleCallback implements TradeRecycleDialog.UserChooseRecycle {

    public final BuyIxneLorRecycleSearchAdapter.ViewHolder holder;
    public final JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item;

    public ChooseRecycleCallback(BuyIxneLorRecycleSearchAdapter.ViewHolder holder, JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSubmit(boolean submit, JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList account, String server, String smsCode) {
        // A cancelled choice, or a dialog that is already gone, sends nothing; the dialog is
        // needed because its ptb value goes into the request.
        if (!submit || holder.adapter.tradeDialog == null) {
            return;
        }
        final Activity activity = holder.adapter.activity;
        ViewUtils.showLoading(activity, "请稍等……");
        // The id comes from the row item captured at construction, not from the account argument
        // passed to onSubmit.
        MainApi.instance.recycleAccount(activity, String.valueOf(item.getId()), holder.adapter.tradeDialog.ptb, server, smsCode,
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase bean) {
                        ViewUtils.dismissLoading();
                        ToastUtils.show(activity, TextUtils.isEmpty(bean.getMsg()) ? "回收成功" : bean.getMsg());
                        holder.adapter.tradeDialog.dismiss();
                        // The result code is set before finish so the calling screen receives it.
                        activity.setResult(6);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ViewUtils.dismissLoading();
                    }
                });
    }
}
