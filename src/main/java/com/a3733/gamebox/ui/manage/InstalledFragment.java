/*
 * Lists installed apps and supports batch uninstall from the options menu. A receiver registered
 * in initView refreshes the adapter whenever a package is added, removed or changed, and
 * onDestroyView unregisters it. The adapter enters batch mode through batchDelete, which stores
 * the selected package list and rebuilds the menu so its two items appear. Choosing uninstall
 * starts an uninstall for each non-null selected package, and exitBatchMode then clears the
 * adapter's selection and hides the items again.
 */
package com.a3733.gamebox.ui.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.a3733.gamebox.adapter.InstalledAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.core.util.ImmersiveUtils;

import app.core.Analytics;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装
 */
public class InstalledFragment extends BaseRecyclerFragment implements InstalledAdapter.BatchDeleteListener {

    public InstalledAdapter adapter;

    /**
     * The list is assigned from batchDelete by reference, so changes the adapter later makes to
     * that list are visible here.
     */
    public List<String> selectedPackages = new ArrayList<>();

    /**
     * Decides whether the two menu items are visible each time the menu is rebuilt.
     */
    public boolean batchMode;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.initView(view, parent, savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);

        adapter = new InstalledAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package");
        // The receiver is registered on the activity, so it must be unregistered in onDestroyView,
        // or it would keep outliving the view.
        activity.registerReceiver(packageReceiver, intentFilter);

        adapter.setOnBatchDelete(this);
    }

    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A package change only reloads the adapter; the empty-state message is left to
            // onRefresh.
            adapter.refresh(Functions.EMPTY_ACTION);
        }
    };

    @Override
    public void onRefresh() {
        adapter.refresh(new Action() {
            @Override
            public void run() {
                // The callback can run after the view is destroyed, and this check keeps it from
                // touching recyclerView then.
                if (viewDestroyed) {
                    return;
                }
                recyclerView.onOk(false, getString(R.string.no_installed_packages));
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        // This pairs with the registration in initView: one registration per view, one
        // unregistration per view.
        activity.unregisterReceiver(packageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Ids 1 and 2 are the values onOptionsItemSelected switches on.
        MenuItem menuItem = menu.add(Menu.NONE, 1, 0, "批量卸载");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem exitItem = menu.add(Menu.NONE, 2, 0, "退出卸载");
        exitItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Both items are added every time, and only their visibility depends on batchMode.
        if (batchMode) {
            menuItem.setVisible(true);
            exitItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
            exitItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void batchDelete(boolean batchMode, List<String> selected) {
        // A false batchMode is ignored here; leaving batch mode always goes through exitBatchMode.
        if (batchMode) {
            this.batchMode = true;
            // Invalidating makes the activity call onCreateOptionsMenu again, which now shows both
            // items.
            this.getActivity().invalidateOptionsMenu();
            selectedPackages = selected;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes a click that came too fast, so nothing else handles it.
        if (ViewUtils.isFastClick()) {
            return true;
        }

        switch (item.getItemId()) {
            case 1: // 批量卸载
                // With nothing selected, the user gets a toast and batch mode stays on.
                if (selectedPackages.size() == 0) {
                    Toast.makeText(activity, "请先选中要卸载的应用！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Each package gets its own uninstall request and analytics event; with two
                // packages selected that is two requests and two "uninstall" events.
                for (String pkg : selectedPackages) {
                    if (pkg == null) {
                        continue;
                    }
                    ImmersiveUtils.uninstallApp(activity, pkg);
                    Analytics.INSTANCE.onEvent(activity, "uninstall");
                }
                // Batch mode ends as soon as the requests are started, and any removal that
                // follows reaches the list through packageReceiver.
                exitBatchMode();
                break;
            case 2: // 退出批量卸载模式
                exitBatchMode();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void exitBatchMode() {
        adapter.setIsLong(false);
        adapter.setIsShowCheckBox(false);
        // Clearing the check states means the next batch starts with nothing checked.
        adapter.getmCheckStateMap().clear();
        adapter.notifyDataSetChanged();
        batchMode = false;
        // Rebuilding the menu with batchMode false hides both items again.
        getActivity().invalidateOptionsMenu();
    }

}
