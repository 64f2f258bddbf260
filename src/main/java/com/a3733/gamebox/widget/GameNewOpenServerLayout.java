/*
 * Shows up to three server openings side by side, with a More link to the full server screen.
 * getServer fetches the list, arrangeServers trims and sorts it in place, and init fills the row.
 * Unlike the other server layouts, init never changes visibility. Instead, the host checks isReady
 * and calls show, which reveals the layout only if rows were added. The loaded flag turns true
 * once the request ends either way, so isReady does not imply that any data arrived.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

import app.net.MainApi;
import app.net.HttpCallback;
import app.comment.AppHelper;
import app.home.ui.NewServerCountdownComparator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameNewOpenServerLayout extends LinearLayout {

    public GameNewOpenServerLayout(Context context) {
        super(context);
        bindViews();
    }

    public GameNewOpenServerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public GameNewOpenServerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    @BindView(R.id.layoutContainer)
    public LinearLayout layoutContainer;
    @BindView(R.id.tvMore)
    public TextView tvMore;

    public final void bindViews() {
        View view = inflate(getContext(), R.layout.game_open_server_layout_new, this);
        ButterKnife.bind(this, view);
    }

    /**
     * False until the first server-list response or failure arrives, and never reset afterwards.
     */
    public boolean loaded;

    public void getServer(Activity activity, BeanGame game) {
        // The request is tied to the view's own context cast to Activity, while the More click
        // navigates with the activity passed in.
        MainApi.instance.getServerList(null, game.getId(), null, 1, (Activity) getContext(), new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanServerList j = (JBeanServerList) o;
                loaded = true;
                List<BeanServer> list = j.getData();
                arrangeServers(GameNewOpenServerLayout.this, list);
                init(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                loaded = true;
            }
        });

        // throttleFirst drops further clicks on More for 500 ms after one is handled, so a double
        // tap opens the server screen only once.
        RxView.clicks(tvMore).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailServerActivity.start(activity, game);
                    }
                });
    }

    /**
     * Keeps the first server with a non-negative countdown plus up to two entries on each side,
     * clipped to the list, then sorts them with a comparator built on this layout. For example,
     * twelve servers whose first non-negative countdown is at index 0 keep indices 0..2. Unlike
     * the other layouts, this one records no index for the active entry.
     */
    private static void arrangeServers(GameNewOpenServerLayout t, List<BeanServer> list) {
        if (list == null || list.isEmpty() || list.size() == 1) return;

        int size = list.size();

        int activeIndex = -1;
        for (int i=0; i<size; i++) {
            BeanServer server = list.get(i);
            if (server.getCountdownSecond() >= 0) {
                activeIndex = i;
                break;
            }
        }


        // 取活跃项前后各两项
        List<BeanServer> list1 = new ArrayList<>();
        for (int i=activeIndex-2; i<activeIndex+3; i++) {
            if (i > -1 && i<size) {
                list1.add(list.get(i));
            }
        }

        // 排序
        Collections.sort(list1, new NewServerCountdownComparator(t));

        // 更新
        list.clear();
        list.addAll(list1);

    }

    public void init(List<BeanServer> list) {
        if (list != null && !list.isEmpty()) {
            AppHelper.resetInitTime(list);
            layoutContainer.removeAllViews();

            int size = list.size();
            // Only the first three arranged entries are drawn, even when the window holds five.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                BeanServer server = list.get(i);
                View v = inflate(getContext(), R.layout.item_kaifu_horizontal_change, null);

                String[] ss = DateUtils.formatTime(server.getNewstime(), "MM-dd&HH:mm").split("&");
                TextView tvServerName = v.findViewById(R.id.tvServerName);
                ImageView ivPoint = v.findViewById(R.id.ivPoint);

                ((TextView) v.findViewById(R.id.tvTime)).setText((server.isToday() ? "今日" : ss[0]) + " " + ss[1]);
                tvServerName.setText(server.getState());
                tvServerName.setTextColor(getContext().getResources().getColor(
                        server.isToday() ? R.color.colorPrimaryDark : R.color.trade_grey999));
                ivPoint.setImageResource(server.isToday() ? R.mipmap.ic_point_green : R.mipmap.ic_point_gray);
                // Zero width with weight 1 gives each of the up to three items an equal share of
                // the container's width.
                LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                layoutContainer.addView(v, layoutParams);
            }
        }
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        // With no rows, as after a failed or empty response, the layout keeps whatever visibility
        // it already had.
        if (layoutContainer.getChildCount() > 0) {
            setVisibility(VISIBLE);
        }
    }
}
