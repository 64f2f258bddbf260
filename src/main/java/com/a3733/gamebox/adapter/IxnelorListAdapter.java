/*
 * Lets the user pick one of their accounts for sale. Each row shows the account's nickname and
 * total top-up, and a tap ends the hosting activity with the chosen account as its result.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanIxneLorChooseAccount;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 选择要出售的小号：点一个小号即以结果码 2 带回 account_bean
 */
public class IxnelorListAdapter extends HMBaseAdapter<JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean> {

    public IxnelorListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_ixnelor_choose_account));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public TextView tvNickname;
        public TextView tvRmb;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvRmb = itemView.findViewById(R.id.tvRmb);
        }

        @Override
        public void bind(int position) {
            final JBeanIxneLorChooseAccount.DataBean.IxneLorAccountBean account = getItem(position);
            tvNickname.setText(account.getNickname());
            // A top-up total of 128 reads "累计充值128元".
            tvRmb.setText("累计充值" + account.getRmb() + "元");
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    // The caller reads the result through result code 2 and the extra key
                    // "account_bean", and both must match on its side. The account goes in as an
                    // Intent extra, so its type has to be one that Intent can carry.
                    Intent data = new Intent();
                    data.putExtra("account_bean", account);
                    activity.setResult(2, data);
                    // finish closes the picker right after setting the result, so the caller
                    // receives it in onActivityResult.
                    activity.finish();
                }
            });
        }
    }
}
