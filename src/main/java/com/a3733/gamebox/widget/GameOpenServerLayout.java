/*
 * Shows a game's server openings as a vertical list, with a remind-me button on each row and a
 * More link to the full server screen. getServer requests the list. arrangeServers then cuts it in
 * place to at most five entries around the first server with a non-negative countdown, and records
 * that entry's position in firstActiveIndex before sorting. init draws one row per remaining
 * entry. A null or empty list hides the layout, and a failed request leaves it unchanged.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import lib.common.base.util.DateUtils;

import app.net.MainApi;
import app.net.HttpCallback;
import app.comment.AppHelper;
import app.home.ui.OpenServerCountdownComparator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameOpenServerLayout extends  LinearLayout {

    public GameOpenServerLayout(Context context) {
        super(context);
        bindViews();
    }

    public GameOpenServerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public GameOpenServerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    @BindView(R.id.layoutContainer)
    public LinearLayout layoutContainer;
    @BindView(R.id.tvMore)
    public TextView tvMore;

    public final void bindViews() {
        View view = inflate(getContext(), R.layout.game_open_server_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Index, within the arranged window, of the first entry with a non-negative countdown, or -1.
     * It is written before the comparator that receives this layout is created.
     */
    public int firstActiveIndex = -1;

    public void getServer(final Activity activity, final BeanGame game) {
        // getContext must be an Activity; otherwise the cast throws ClassCastException before the
        // request starts.
        MainApi.instance.getServerList(null, game.getId(), null, 1, (Activity) getContext(), new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanServerList j = (JBeanServerList) o;
                List<BeanServer> list = j.getData();
                arrangeServers(GameOpenServerLayout.this, list);
                init(list);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

        // Opens the server screen for this game using the passed activity; throttleFirst ignores
        // repeat clicks within 500 ms.
        RxView.clicks(tvMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailServerActivity.start(activity, game);
                    }
                });
    }

    public void init(List<BeanServer> list) {
        if (list != null && !list.isEmpty()) {
            AppHelper.resetInitTime(list);
            setVisibility(VISIBLE);
            layoutContainer.removeAllViews();

            int size = list.size();
            for (int i = 0; i < size; i++) {
                BeanServer server = list.get(i);
                View v = inflate(getContext(), R.layout.item_kaifu_horizontal, null);
                // One format call with '&' as separator yields both parts: ss[0] is MM-dd and
                // ss[1] is HH:mm.
                String[] ss = DateUtils.formatTime(server.getNewstime(), "MM-dd&HH:mm").split("&");
                TextView tvTime = v.findViewById(R.id.tvTime);
                TextView tvServerName = v.findViewById(R.id.tvServerName);
                RemindMeButton btnRemindMe = v.findViewById(R.id.btnRemindMe);
                View view_line = v.findViewById(R.id.view_line);


                // Reminders are wired only when an Activity is found behind the context, and the
                // countdown callback here does nothing.
                Activity activity = JCUtils.scanForActivity(getContext());
                if (activity != null) {
                    btnRemindMe.init(activity, server, new RemindMeButton.CountdownCallback() {
                        @Override
                        public void onCountdownUpdate() {

                        }
                    });
                }

                tvTime.setText((server.isToday() ? "今日" : ss[0]) + " " + ss[1]);
                tvServerName.setText(server.getState());
                v.setSelected(server.isToday());
                // The divider is hidden under the last row, so lines appear only between rows.
                view_line.setVisibility(i == (size - 1) ? GONE : VISIBLE);

                layoutContainer.addView(v);
            }
        } else {
            setVisibility(GONE);
        }
    }

    public static void arrangeServers(GameOpenServerLayout t, List<BeanServer> list) {
        // Lists of zero or one entry are left untouched, and firstActiveIndex then keeps its
        // previous value, because the reset comes after this return.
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


        // 找到第一个活跃项
        t.firstActiveIndex = -1;
        List<BeanServer> list1 = new ArrayList<>();
        int count = 0;
        // The window runs from activeIndex-2 to activeIndex+2, clipped to the list. Because
        // activeIndex is the first non-negative countdown, firstActiveIndex equals the number of
        // kept entries before it: activeIndex 0 gives 0, activeIndex 1 gives 1, and any later
        // index gives 2. With no non-negative countdown, only indices 0 and 1 are kept and
        // firstActiveIndex stays -1.
        for (int i=activeIndex-2; i<activeIndex+3; i++) {
            if (i > -1 && i<size) {
                BeanServer server = list.get(i);
                if (server.getCountdownSecond() >= 0) {
                   if (t.firstActiveIndex == -1) {
                       t.firstActiveIndex = count;
                   }
                }
                count ++;
                list1.add(server);
            }
        }

        // 排序
        Collections.sort(list1, new OpenServerCountdownComparator(t));

        // 更新
        list.clear();
        list.addAll(list1);

    }
}
