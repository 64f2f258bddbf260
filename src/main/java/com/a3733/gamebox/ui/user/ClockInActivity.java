/*
 * Shows the daily check-in screen: a horizontal strip of reward boxes, a month calendar of
 * checked-in days, and a check-in button. onCreate requires a logged-in user, sizes both widgets
 * from the screen width, fills placeholder boxes, and immediately calls clockIn. ClockInCallback
 * then fills the calendar, boxes and texts from the response. The static repair methods send
 * make-up check-in requests for one date through separate callbacks and take the activity
 * explicitly. After a login result the activity recreates itself, so the whole setup runs again.
 */
package com.a3733.gamebox.ui.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.adapter.ClockInAdapter;
import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.calendar.CalendarAdapter;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.core.UserManager;
import app.ui.user.listener.SignAgainCallback;
import common.view.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ClockInActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    public View ivBack;
    @BindView(R.id.container)
    public View container;

    @BindView(R.id.tvDescribe)
    public TextView   tvDescribe;
    @BindView(R.id.tvSignAgain)
    public TextView   tvSignAgain;
    @BindView(R.id.btnClockIn)
    public TextView   btnClockIn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tvDate)
    public TextView  tvDate;
    @BindView(R.id.gridCalendar)
    public GridView  gridCalendar;
    @BindView(R.id.tvClockInRule)
    public TextView  tvClockInRule;

    /**
     * Filled by ClockInCallback.showPoints. A non-empty list makes the success dialog appear.
     */
    public List<BeanPoints> points;
    public ClockInAdapter clockInAdapter;
    public CalendarAdapter calendarAdapter;
    /**
     * Remaining make-up check-ins for the month, written by ClockInCallback from the response.
     */
    public int surplusRepairNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a login, nothing is set up and no request is sent. onActivityResult then decides
        // between recreating and finishing.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.startForResult(self);
            return;
        }

        int padding = ViewUtils.dp2px(30.0f);

        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        clockInAdapter = new ClockInAdapter(self);
        // Five boxes span the screen width minus 30dp. For example, on a 1080 px screen where 30dp
        // is 90 px, each box is (1080 - 90) / 5 = 198 px.
        clockInAdapter.setItemWidth((getResources().getDisplayMetrics().widthPixels - padding) / 5);
        recyclerView.setAdapter(clockInAdapter);

        // Seven columns, one per weekday. In the same example each cell is (1080 - 90) / 7 = 141
        // px high.
        int calendarItemHeight = (getResources().getDisplayMetrics().widthPixels - padding) / 7;
        calendarAdapter = new CalendarAdapter(self);
        calendarAdapter.setItemHeight(calendarItemHeight);
        Drawable drawableSelected = getResources().getDrawable(R.drawable.shape_oval_orange);
        calendarAdapter.setSelectedDrawable(drawableSelected);
        gridCalendar.setAdapter(calendarAdapter);
        ViewGroup.LayoutParams gridCalendarLayoutParams = gridCalendar.getLayoutParams();
        // The grid is fixed at six rows, 6 × 141 = 846 px in that example.
        gridCalendarLayoutParams.height = calendarItemHeight * 6;
        gridCalendar.requestLayout();

        tvDate.setText(calendarAdapter.getYear() + "年  " + calendarAdapter.getMonth() + "月");
        int corner = ViewUtils.dp2px(5);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF87C77E);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top two corners are rounded.
        bg.setCornerRadii(new float[]{corner, corner, corner, corner, 0, 0, 0, 0});
        tvDate.setBackgroundDrawable(bg);

        // Initial label taken from the cached user: already clocked in, SVIP, or regular.
        // ClockInCallback replaces it after a successful request.
        btnClockIn.setText(UserManager.INSTANCE.getUser().getClockedIn() ? "已签到" : (UserManager.INSTANCE.getUser().getIsSvip() ? "豪华签到" : "签到"));

        // When statusBarDark is set, the back button and the content are shifted down by the
        // status bar height.
        if (statusBarDark) {
            RelativeLayout.LayoutParams paramsSvipBack = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            paramsSvipBack.topMargin += ViewUtils.getStatusBarHeight(getResources());
            container.setPadding(container.getPaddingLeft(),
                    container.getPaddingTop() + ViewUtils.getStatusBarHeight(getResources()),
                    container.getPaddingRight(),
                    container.getPaddingBottom());
        }

        // Placeholder reward boxes shown until the server's box list arrives. The callback
        // replaces them, because addItems is called with true there.
        List<BeanClockIn> beanClockIns = new ArrayList<>();
        beanClockIns.add(new BeanClockIn("3", "100", "3天", 0));
        beanClockIns.add(new BeanClockIn("7", "300", "7天", 0));
        beanClockIns.add(new BeanClockIn("14", "500", "14天", 0));
        beanClockIns.add(new BeanClockIn("20", "1000", "20天", 0));
        beanClockIns.add(new BeanClockIn("28", "3733", "28天", 0));
        clockInAdapter.addItems(beanClockIns, true);

        clockIn();
    }

    @Override
    public void initBeforeLayout() {

    }

    public final void clockIn() {
        ViewUtils.showLoading(self, "请稍等……");
        MainApi api = MainApi.instance;
        api.request(self, new ClockInCallback(this), JBeanClockIn.class, api.buildRequest("api/user/clockIn", api.buildCommonParams(), !api.encryptDisabled, true));
    }

    public static void repairDeductGold(ClockInActivity activity, String signDate) {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("signDate", signDate);
        // Uses the ClockInCallback from app.ui.user.listener, not the one in this package, and
        // shows no loading dialog itself.
        api.request(activity.self, new app.ui.user.listener.ClockInCallback(activity, signDate), JBeanClockIn.class,
                api.buildRequest("api/user/repairDeductGold", params, !api.encryptDisabled, true));
    }

    public static void repairSign(ClockInActivity activity, String signDate) {
        ViewUtils.showLoading(activity.self, "请稍等……");
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("signDate", signDate);
        api.request(activity.self, new SignAgainCallback(activity), JBeanClockIn.class,
                api.buildRequest("api/user/repairSign", params, !api.encryptDisabled, true));
    }

    public static boolean isEmpty(ClockInActivity activity, CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result, whatever the requestCode. recreate reruns onCreate now that a login
        // exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (UserManager.INSTANCE.isLoggedIn()) {
            recreate();
        } else {
            finish();
        }
    }

    @OnClick({R.id.ivBack, R.id.btnClockIn})
    public void onClick(View v) {
        // Drops rapid repeat taps, on top of the debouncing listener installed by the view
        // binding.
        if (ViewUtils.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.btnClockIn:
                clockIn();
                break;
        }
    }

}
