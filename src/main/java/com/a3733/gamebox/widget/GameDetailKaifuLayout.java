/*
 * Shows a game's server-opening schedule as a vertical list of rows. getServer requests the list
 * for one game id. On success, arrangeServers cuts the list in place to at most five entries
 * around the first server whose countdown is non-negative, records that entry's position in
 * firstActiveIndex, and sorts the result. init then inflates one row per remaining entry. A null
 * or empty list hides the whole layout, and a failed request leaves it as it was.
 */
package com.a3733.gamebox.widget;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.mjb.spqsy.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import lib.common.base.util.DateUtils;

import app.net.MainApi;
import app.net.HttpCallback;
import app.comment.AppHelper;
import app.home.ui.KaifuCountdownComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameDetailKaifuLayout extends LinearLayout {

    public GameDetailKaifuLayout(Context context) {
        super(context);
        initViews();
    }

    public GameDetailKaifuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameDetailKaifuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public LinearLayout container;

    /**
     * Every constructor calls this. Inflating with this as root attaches the layout's children
     * directly, and the LayoutTransition animates rows as init removes and adds them.
     */
    public final void initViews() {
        setOrientation(VERTICAL);
        setLayoutTransition(new LayoutTransition());
        View view = inflate(getContext(), R.layout.laytout_game_kaifu, this);
        container = (LinearLayout) view.findViewById(R.id.layoutContainer);
    }

    /**
     * Position, inside the arranged window, of the first server with a non-negative countdown. It
     * is -1 when no such server was found or before arrangeServers has run.
     */
    public int firstActiveIndex = -1;

    public void getServer(String gameId) {
        // The context is cast to Activity, so this view must live in an Activity context or the
        // cast throws ClassCastException.
        MainApi.instance.getServerList(null, gameId, null, 1, (Activity) getContext(), new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                JBeanServerList j = (JBeanServerList) o;
                List<BeanServer> list = j.getData();
                // Arranging must happen before init, because init draws the list in whatever order
                // and length it holds.
                arrangeServers(GameDetailKaifuLayout.this, list);
                init(list);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    public void init(List<BeanServer> list) {
        if (list != null && !list.isEmpty()) {

            AppHelper.resetInitTime(list);

            setVisibility(VISIBLE);
            container.removeAllViews();

            int size = list.size();
            for (int i = 0; i < size; i++) {
                BeanServer server = list.get(i);
                View view = inflate(getContext(), R.layout.item_kaifu, null);
                // The pattern joins date and time with '&' so one format call yields both parts:
                // ss[0] is MM-dd and ss[1] is HH:mm.
                String[] ss = DateUtils.formatTime(server.getNewstime(), "MM-dd&HH:mm").split("&");
                ImageView ivIcon = view.findViewById(R.id.ivIcon);
                TextView tvDate = view.findViewById(R.id.tvDate);
                TextView tvTime = view.findViewById(R.id.tvTime);
                RemindMeButton btnRemindMe = view.findViewById(R.id.btnRemindMe);

                // The remind button is set up only when an Activity can be found behind the
                // context; otherwise it is left uninitialised.
                Activity activity = JCUtils.scanForActivity(getContext());
                if (activity != null) {
                    btnRemindMe.init(activity, server, new RemindMeButton.CountdownCallback() {
                        @Override
                        public void onCountdownUpdate() {

                        }
                    });
                }

                tvDate.setText(server.isToday() ? "今日" : ss[0]);
                tvTime.setText(ss[1]);
                ((TextView) view.findViewById(R.id.tvServerName)).setText(server.getState());
                view.setSelected(server.isToday());
                // The icon is highlighted for servers still counting down or opening today, while
                // the row itself is selected only for today.
                boolean oldSelect = server.getCountdownSecond() > 0 || server.isToday();
                ivIcon.setSelected(oldSelect);

                container.addView(view);
            }

        } else {
            setVisibility(GONE);
        }
    }

    public static void arrangeServers(GameDetailKaifuLayout t, List<BeanServer> list) {
        // Zero or one entry needs no arranging, so the list and firstActiveIndex are left
        // untouched.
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
        // Keeps indices activeIndex-2 through activeIndex+2, clipped to the list. With ten servers
        // and activeIndex 4 it keeps 2..6 and firstActiveIndex becomes 2. With activeIndex 1 it
        // keeps 0..3 and firstActiveIndex becomes 1. With no non-negative countdown, activeIndex
        // is -1, only indices 0 and 1 survive, and firstActiveIndex stays -1.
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
        Collections.sort(list1, new KaifuCountdownComparator(t));

        // 更新
        list.clear();
        list.addAll(list1);

    }
}
