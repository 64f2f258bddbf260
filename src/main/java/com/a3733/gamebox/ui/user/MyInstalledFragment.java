/*
 * Lists installed packages through MyInstalledAdapter and reloads the list whenever the system
 * reports a package being added, removed or changed. The receiver is registered on the host
 * activity in initView and unregistered in onDestroyView, so those two calls must stay paired.
 * There is no paging, and onLoadMore does nothing.
 */
package com.a3733.gamebox.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.MyInstalledAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public class MyInstalledFragment extends BaseRecyclerFragment {

    public MyInstalledAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new MyInstalledAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);

        IntentFilter intent = new IntentFilter();
        intent.addAction(Intent.ACTION_PACKAGE_ADDED);
        intent.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intent.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        intent.addDataScheme("package");
        activity.registerReceiver(packageReceiver, intent);
    }

    /**
     * The receiver is created with the fragment, before initView registers it.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A system-triggered reload passes an empty action, so it does not end a loading state
            // in the recycler view.
            adapter.refresh(Functions.EMPTY_ACTION);
        }
    };

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(packageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        adapter.refresh(new Action() {
            @Override
            public void run() throws Exception {
                // After the reload, loading ends with no further pages, and the installed-packages
                // string resource is passed as the message.
                recyclerView.onOk(false, getString(R.string.no_installed_3733_packages));
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
