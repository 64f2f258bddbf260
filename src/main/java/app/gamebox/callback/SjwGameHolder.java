/*
 * Game-row view holder for a CommonSjwAdapter list. It passes the row's more-button click and
 * setup hooks to the adapter's listener, but only when one is set.
 */
package app.gamebox.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.adapter.CommonSjwAdapter;
import com.a3733.gamebox.adapter.viewholder.GameHolder;
import com.a3733.gamebox.bean.BeanCommon;

public class SjwGameHolder extends GameHolder {

    private final CommonSjwAdapter adapter;

    /**
     * The CommonSjwAdapter is kept so that each hook reads its listener at call time, not at
     * construction.
     */
    public SjwGameHolder(CommonSjwAdapter adapter, Activity activity, HMBaseAdapter gameAdapter, ViewGroup viewGroup) {
        super(activity, gameAdapter, viewGroup);
        this.adapter = adapter;
    }

    @Override
    public void onBtnMoreClicked(BeanCommon beanCommon, View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(beanCommon, view);
        }
    }

    @Override
    public void onInitBtnMore(BeanCommon bean, TextView textView) {
        // With a null listener both hooks do nothing; the instanceof test also skips a null
        // textView.
        if (adapter.listener != null && textView instanceof TextView) {
            adapter.listener.onTextClick(bean, textView);
        }
    }
}
