/*
 * Hosts two pages in the base tab pager, the reply list at position 0 and the notification list at
 * position 1, and keeps their tab titles and the edit toggle in step. Pages post UnreadCount
 * events on RxBus, and the subscription made in onCreate routes each one to showCount, which
 * rewrites both the adapter title and the visible tab text; onDestroy disposes that subscription.
 * Edit mode is one flag changed only through setEditMode, which tells the single registered
 * listener and rebuilds the menu so the toggle label follows. The banner offering to turn on
 * notifications is rechecked on every resume.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import app.core.UserManager;
import app.ui.user.listener.MessageCenterClickConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 消息中心：“回复我的”和“通知”两页，标签上显示条数；回复页可进入编辑模式
 */
public class MessageCenterActivity extends BaseTabActivity {

    /**
     * Tab positions double as indexes into TAB_TITLES and must match the order in which onCreate
     * adds the pages.
     */
    public static final int TAB_REPLY = 0;
    public static final int TAB_INFORM = 1;

    private static final String[] TAB_TITLES = {"回复我的", "通知"};
    /**
     * Item id of the edit toggle, matched again in onOptionsItemSelected.
     */
    private static final int MENU_EDIT = 1;

    /**
     * Posted on RxBus by the pages: the count to show on the tab at position tab.
     */
    public static class UnreadCount {
        public final int tab;
        public final int count;

        public UnreadCount(int tab, int count) {
            this.tab = tab;
            this.count = count;
        }
    }

    public interface EditModeListener {
        void onEditModeChanged(boolean editMode);
    }

    public View layoutNotify;
    public boolean editMode;
    public EditModeListener editModeListener;
    public Disposable countSubscription;

    /**
     * @param needLogin true sends a logged-out user to login instead
     */
    public static void start(Activity activity, boolean needLogin) {
        // Only a logged-out user with needLogin true is sent to login; with needLogin false the
        // centre opens whatever the login state.
        if (needLogin && !UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        IntentUtils.start(activity, MessageCenterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("消息中心");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutNotify = findViewById(R.id.layoutNotify);
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap acts once.
        RxView.clicks(findViewById(R.id.tvOpenNotify))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new MessageCenterClickConsumer(this));

        pagerAdapter.addItem(new MyCommentsReListFragment(), TAB_TITLES[TAB_REPLY]);
        pagerAdapter.addItem(new MessageListFragment(), TAB_TITLES[TAB_INFORM]);
        // Both pages are in the adapter before setupTabs, so the tab layout gets one tab per page.
        setupTabs();

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Editing belongs to the reply page only.
                if (position != TAB_REPLY && editMode) {
                    setEditMode(false);
                }
                // Rebuilding the menu on every page change makes the edit toggle appear on the
                // reply page only.
                invalidateOptionsMenu();
            }
        });

        // Events can come from either page, for example MessageListFragment posting
        // UnreadCount(TAB_INFORM, 3).
        countSubscription = RxBus.Holder.INSTANCE.relay.ofType(UnreadCount.class)
                .subscribe(new Consumer<UnreadCount>() {
                    @Override
                    public void accept(UnreadCount unreadCount) {
                        showCount(unreadCount.tab, unreadCount.count);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip stays until notifications are allowed for the app.
        layoutNotify.setVisibility(NotificationManagerCompat.from(this).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
    }

    public final void showCount(int tab, int count) {
        // An out-of-range tab is ignored, so a stray event cannot index past TAB_TITLES.
        if (tab < 0 || tab >= TAB_TITLES.length) {
            return;
        }
        // Example: tab 1 with count 3 becomes 通知(3); a count of zero or less restores the bare
        // title.
        String title = count > 0 ? TAB_TITLES[tab] + "(" + count + ")" : TAB_TITLES[tab];
        pagerAdapter.setPageTitle(tab, title);
        TabLayout.Tab item = tabLayout.getTabAt(tab);
        // getTabAt returns null when no tab exists at that position, and then only the adapter
        // title changes.
        if (item != null) {
            item.setText(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (viewPager.getCurrentItem() == TAB_REPLY) {
            // The label follows the current mode; setEditMode invalidates the menu, so this runs
            // again after every change.
            menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, editMode ? "完成" : "编辑")
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_EDIT) {
            setEditMode(!editMode);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The listener hears the change before the menu is invalidated; with no listener only the flag
     * and the label change.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editModeListener != null) {
            editModeListener.onEditModeChanged(editMode);
        }
        invalidateOptionsMenu();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Holds one listener only; a later call replaces the earlier one.
     */
    public void setOnEditListener(EditModeListener listener) {
        this.editModeListener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first.
        if (editMode) {
            setEditMode(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The subscription is released before super so that late events no longer reach the tabs
        // of a finished screen.
        RxBus.dispose(countSubscription);
        super.onDestroy();
    }
}
