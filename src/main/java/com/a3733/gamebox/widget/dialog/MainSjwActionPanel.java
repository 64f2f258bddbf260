/*
 * Overlays a quick-action panel on the activity's content view without using a Dialog. show
 * attaches the root view to android.R.id.content when needed and runs a 250 ms animator growing
 * from the anchor; hide animates back to zero and detaches the root when that animation ends. The
 * showing flag decides everything: it makes repeated show and hide calls do nothing and tells the
 * end callback whether the panel was reopened meanwhile. Every item click hides the panel before
 * running its own action.
 */
package com.a3733.gamebox.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.util.IntentUtils;

import app.core.UserManager;
import app.home.ui.dialog.MainSjwActionPanelHideConsumer;
import app.home.ui.dialog.MainSjwAlphaScaleListener;
import app.home.ui.dialog.MainSjwPanelCloseConsumer;
import app.home.ui.dialog.MainSjwScaleListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 底部“+”按钮弹出的快捷入口面板：盖在页面上，点空白处或关闭按钮收起
 */
public class MainSjwActionPanel {

    public final Activity activity;
    public final View root;
    public final View vItemPanel;
    public boolean showing;
    /**
     * Holds the one running animator; cancelAnimator clears it before a new one starts, so two
     * animations never drive vItemPanel at once.
     */
    public ValueAnimator animator;

    public MainSjwActionPanel(Activity activity) {
        this.activity = activity;
        root = LayoutInflater.from(activity).inflate(R.layout.panel_main_sjw_action, null);
        vItemPanel = root.findViewById(R.id.vItemPanel);
        // 面板本身吃掉点击，只有空白处收起
        vItemPanel.setClickable(true);

        // A tap on the root outside vItemPanel hides the panel, at most once per 500 ms.
        RxView.clicks(root).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new MainSjwActionPanelHideConsumer(this));
        RxView.clicks(root.findViewById(R.id.ivClose)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new MainSjwPanelCloseConsumer(this));

        bindItem(R.id.tvClockIn, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Clock-in and invite require a login; when logged out, checkLogin opens the login
                // screen instead of the entry.
                if (checkLogin()) {
                    IntentUtils.start(MainSjwActionPanel.this.activity, ClockInActivity.class);
                }
            }
        });
        bindItem(R.id.tvMakeGold, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                IntentUtils.start(MainSjwActionPanel.this.activity, BtnMakeGoldActivity.class);
            }
        });
        bindItem(R.id.tvInvite, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (checkLogin()) {
                    InviteFriendsActivity.start(MainSjwActionPanel.this.activity);
                }
            }
        });
        bindItem(R.id.tvService, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                ServiceCenterActivity.start(MainSjwActionPanel.this.activity);
            }
        });
    }

    /**
     * 点了入口先收起面板，再执行入口的动作
     */
    public final void bindItem(int id, final Consumer<Object> action) {
        RxView.clicks(root.findViewById(id)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hide();
                action.accept(o);
            }
        });
    }

    /**
     * Returns false after launching LoginActivity, so callers only need to skip their own action.
     */
    public final boolean checkLogin() {
        if (UserManager.INSTANCE.isLoggedIn()) {
            return true;
        }
        LoginActivity.start(activity);
        return false;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * 盖在整个页面上，面板从 anchor 所在的位置放大弹出
     */
    public void show(View anchor) {
        if (showing) {
            return;
        }
        showing = true;
        cancelAnimator();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Adding a view that still has a parent would throw, so the root is added only when
        // detached; after an interrupted hide it can still be attached.
        if (root.getParent() == null) {
            content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (anchor != null) {
            int[] anchorLoc = new int[2];
            int[] contentLoc = new int[2];
            anchor.getLocationInWindow(anchorLoc);
            content.getLocationInWindow(contentLoc);
            // Pivot X is the anchor's centre in content coordinates: an anchor at x 500 with width
            // 100 inside content at x 0 gives 550. Pivot Y is the panel's bottom edge, so it grows
            // upward.
            vItemPanel.setPivotX(anchorLoc[0] - contentLoc[0] + anchor.getWidth() / 2f);
            vItemPanel.setPivotY(vItemPanel.getHeight());
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250);
        animator.addUpdateListener(new MainSjwAlphaScaleListener(this, vItemPanel));
        animator.start();
    }

    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        cancelAnimator();
        // Starts from the current scale, so hiding halfway through the show animation continues
        // from that point instead of jumping.
        animator = ValueAnimator.ofFloat(vItemPanel.getScaleX(), 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new MainSjwScaleListener(this, vItemPanel));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If show ran again before this fired, showing is true again and the root stays
                // attached.
                if (!showing && root.getParent() != null) {
                    ((ViewGroup) root.getParent()).removeView(root);
                }
            }
        });
        animator.start();
    }

    public final void cancelAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel triggers onAnimationEnd, which
            // would otherwise run the end callback of the animation being replaced.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }
}
