/*
 * Feeds a GridView with one month laid out as 42 day cells. setDate fixes the shown year and
 * month, the offset of day 1 and the month length, and it clears both day sets. setSelected and
 * setCanSignAgainDays filter their "yyyy-MM-dd" strings through dayOfShownMonth, so they only take
 * effect when called after setDate for the same month. getView turns a cell position into a day
 * through getItem and then styles it: signed days take precedence over sign-again days, and only
 * sign-again cells get a click listener. Every setter ends with notifyDataSetChanged so the grid
 * redraws.
 */
package com.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One month as a GridView of 6 weeks x 7 days, Sunday first. Signed days get the selected
 * drawable; days that can still be signed again get their own drawable and are clickable.
 */
public class CalendarAdapter extends BaseAdapter {

    /**
     * Six rows fit every month, because at most 6 leading blanks plus 31 days gives 37 cells.
     */
    public static final int CELL_COUNT = 6 * 7;

    /**
     * Tap on a day that can be signed again; date is that day as the server sent it.
     */
    public interface OnDayListener {
        default void onDayClick(String date) {
        }
    }

    public Context context;
    public int itemHeight;
    public Drawable selectedDrawable;
    public Drawable signAgainDrawable;
    public OnDayListener onDayListener;

    /**
     * These values are filled by setDate and read by getItem, getView and dayOfShownMonth;
     * changing them directly skips the redraw and the clearing of the day sets.
     */
    public int year;
    public int month;     // 1-12
    public int today;     // day of month of the date set, 0 when it is not in this month
    /**
     * Number of blank cells before day 1: 0 when the 1st is a Sunday, up to 6 when it is a
     * Saturday.
     */
    public int firstWeekday;
    public int daysInMonth;

    /**
     * Holds days of the shown month only, as day-of-month numbers.
     */
    public Set<Integer> selectedDays = new HashSet<>();
    /**
     * Keyed by day of month; the value is the caller's original string, which is handed back
     * unchanged to onDayClick.
     */
    public Map<Integer, String> signAgainDays = new HashMap<>();

    public CalendarAdapter(Context context) {
        this.context = context;
        // Starts on the current month with the current day marked.
        setDate(System.currentTimeMillis());
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }

    public void setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
        notifyDataSetChanged();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * Shows the month of the given time (ms), with that day as today.
     */
    public void setDate(long millis) {
        // Uses the default time zone and locale, so the shown month and today follow the device
        // settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        today = calendar.get(Calendar.DAY_OF_MONTH);
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Moves to the 1st only after today and the month length have been read, because
        // DAY_OF_WEEK is needed for the 1st. If the 1st is a Wednesday, DAY_OF_WEEK is 4 and
        // firstWeekday becomes 3.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Marks belong to one month, so a new month never inherits days from the previous one.
        selectedDays.clear();
        signAgainDays.clear();
        notifyDataSetChanged();
    }

    /**
     * The signed days, as "yyyy-MM-dd"; days of other months are left out.
     */
    public void setSelected(List<String> dates) {
        // Replaces the previous marks rather than adding to them; a null list just clears them.
        selectedDays.clear();
        if (dates != null) {
            for (String date : dates) {
                // Returns 0 for null text, unparsable text and dates in other months, which is why
                // only values above 0 are kept.
                int day = dayOfShownMonth(date);
                if (day > 0) {
                    selectedDays.add(day);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The days that can still be signed again, as "yyyy-MM-dd", drawn with the drawable; a tap on
     * one goes to the listener.
     */
    public void setCanSignAgainDays(List<String> dates, Drawable drawable, OnDayListener listener) {
        signAgainDays.clear();
        // The drawable and listener are replaced even when dates is null. With a null drawable the
        // matching cells stay undecorated, but they are still clickable.
        signAgainDrawable = drawable;
        onDayListener = listener;
        if (dates != null) {
            for (String date : dates) {
                int day = dayOfShownMonth(date);
                if (day > 0) {
                    signAgainDays.put(day, date);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The day of month when the date lies in the month shown, else 0.
     */
    public int dayOfShownMonth(String date) {
        if (date == null) {
            return 0;
        }
        // Parsing with a ParsePosition returns null on bad text instead of throwing. Any text
        // after a valid date prefix is ignored, and lenient parsing rolls an out-of-range day into
        // the next month.
        Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.trim(), new ParsePosition(0));
        if (parsed == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // Calendar.MONTH is zero-based, hence the +1 before comparing it with month.
        if (calendar.get(Calendar.YEAR) != year || calendar.get(Calendar.MONTH) + 1 != month) {
            return 0;
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getCount() {
        return CELL_COUNT;
    }

    /**
     * The day of month in this cell, or 0 for a cell outside the month.
     */
    @Override
    public Integer getItem(int position) {
        // With firstWeekday 3: position 3 gives day 1, position 0 gives -2 and so 0, and position
        // 40 in a 30-day month gives 38 and so 0.
        int day = position - firstWeekday + 1;
        return day >= 1 && day <= daysInMonth ? day : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Turns off the GridView's own item clicks and selection, so taps only reach the click
        // listener that getView sets on a sign-again cell.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every cell view is a plain TextView, so a recycled view can be cast directly.
        TextView tvDay = (TextView) convertView;
        if (tvDay == null) {
            tvDay = new TextView(context);
            tvDay.setGravity(Gravity.CENTER);
            tvDay.setTextSize(14);
        }
        // Layout params are set on every bind because itemHeight can change; a value of 0 or less
        // falls back to wrap content.
        tvDay.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));

        final int day = getItem(position);
        // Clears the click handling, background and text before styling, since convertView may
        // still carry another day's state.
        tvDay.setOnClickListener(null);
        tvDay.setClickable(false);
        tvDay.setBackgroundDrawable(null);
        tvDay.setText(day > 0 ? String.valueOf(day) : "");
        tvDay.setTextColor(day == today ? Color.parseColor("#FF1800") : Color.parseColor("#333333"));

        // A day in both sets shows the selected drawable and is not clickable. When
        // selectedDrawable is null, a signed day falls through to the sign-again branch instead.
        if (day > 0 && selectedDays.contains(day) && selectedDrawable != null) {
            tvDay.setBackgroundDrawable(copy(selectedDrawable));
            tvDay.setTextColor(Color.WHITE);
        } else if (day > 0 && signAgainDays.containsKey(day)) {
            if (signAgainDrawable != null) {
                tvDay.setBackgroundDrawable(copy(signAgainDrawable));
                tvDay.setTextColor(Color.WHITE);
            }
            // The date is captured for each cell, but onDayListener is read at click time, so the
            // most recently set listener receives the tap.
            final String date = signAgainDays.get(day);
            tvDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDayListener != null) {
                        onDayListener.onDayClick(date);
                    }
                }
            });
        }
        return tvDay;
    }

    /**
     * Each cell gets its own copy, since one drawable cannot be the background of several views.
     */
    private static Drawable copy(Drawable drawable) {
        // newDrawable shares the constant state, and mutate gives each copy its own state. Without
        // a constant state, the same instance is returned and shared between cells.
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable;
    }
}
