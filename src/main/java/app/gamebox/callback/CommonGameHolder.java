/*
 * Game-row view holder for a CommonAdapter list. It forwards the row's more-button click and setup
 * hooks from GameHolder to static CommonAdapter helpers, passing along the adapter it was built
 * with so those helpers can reach its state.
 */
package app.gamebox.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.adapter.viewholder.GameHolder;
import com.a3733.gamebox.bean.BeanCommon;

public class CommonGameHolder extends GameHolder {

    private final CommonAdapter adapter;

    /**
     * The CommonAdapter is stored apart from gameAdapter, which goes only to the GameHolder
     * superclass.
     */
    public CommonGameHolder(CommonAdapter adapter, Activity activity, HMBaseAdapter gameAdapter, ViewGroup viewGroup) {
        super(activity, gameAdapter, viewGroup);
        this.adapter = adapter;
    }

    @Override
    public void onBtnMoreClicked(BeanCommon beanCommon, View view) {
        CommonAdapter.handleItemClick(adapter, beanCommon, view);
    }

    @Override
    public void onInitBtnMore(BeanCommon bean, TextView textView) {
        CommonAdapter.handleTextClick(adapter, bean, textView);
    }
}
