// Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves: a month grid that selects a tapped day and marks scheme dates.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Month view: a row "‹ ›" (the arrows switch months), a week-day row starting on Sunday, and six
 * weeks of days, each day a view of its own. Tapping a day selects it; days whose key is in the
 * scheme map get a dot in their scheme colour. Opens on today's month with today selected.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * A tapped day lies outside the selectable range. This view sets no range, so it is not
         * called.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * isClick is true when the user tapped the day.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"S", "M", "T", "W", "T", "F", "S"};

    private final float density;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final TextView[] cells = new TextView[42];
    private int showYear;
    private int showMonth;
    private final Calendar selected = new Calendar();
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarSelectListener onCalendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        density = getResources().getDisplayMetrics().density;
        LinearLayout bar = row();
        bar.addView(cell("‹", v -> moveMonth(-1)));
        bar.addView(cell("", null));
        bar.addView(cell("›", v -> moveMonth(1)));
        LinearLayout week = row();
        for (String w : WEEK) {
            TextView t = cell(w, null);
            t.setTextColor(Color.GRAY);
            week.addView(t);
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout days = row();
            for (int c = 0; c < 7; c++) {
                cells[r * 7 + c] = cell("", v -> {
                    if (v.isClickable()) {
                        select((Integer) v.getTag());
                    }
                });
                days.addView(cells[r * 7 + c]);
            }
        }
        showYear = getCurYear();
        showMonth = getCurMonth();
        selected.setYear(showYear);
        selected.setMonth(showMonth);
        selected.setDay(getCurDay());
        showMonth();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds marks, keyed by Calendar.toString(). Marks given earlier stay, so months loaded once keep
     * their marks when shown again.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        showMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));
        return row;
    }

    private TextView cell(String text, OnClickListener onClick) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.BLACK);
        t.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (onClick != null) {
            t.setOnClickListener(onClick);
        }
        return t;
    }

    /**
     * Fills the grid with the shown month: the selected day on a blue circle, today in blue, scheme
     * days with a dot under the number.
     */
    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        boolean shownIsToday = showYear == getCurYear() && showMonth == getCurMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView t = cells[i];
            int d = i - lead + 1;
            boolean inMonth = d >= 1 && d <= days;
            t.setText(inMonth ? String.valueOf(d) : "");
            t.setTag(d);
            t.setClickable(inMonth);
            boolean isSelected = inMonth && selected.getYear() == showYear && selected.getMonth() == showMonth && selected.getDay() == d;
            t.setBackground(isSelected ? circle(0xFF2773FF, 16) : null);
            t.setTextColor(isSelected ? Color.WHITE : (shownIsToday && d == getCurDay() ? 0xFF2773FF : Color.BLACK));
            Calendar scheme = inMonth ? schemes.get(key(d)) : null;
            t.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    scheme == null ? null : circle(isSelected ? Color.WHITE : scheme.getSchemeColor(), 2.5f));
        }
    }

    private GradientDrawable circle(int color, float radiusDp) {
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.OVAL);
        g.setColor(color);
        int size = (int) (2 * radiusDp * density);
        g.setSize(size, size);
        return g;
    }

    private String key(int day) {
        Calendar c = new Calendar();
        c.setYear(showYear);
        c.setMonth(showMonth);
        c.setDay(day);
        return c.toString();
    }

    private void select(int day) {
        selected.setYear(showYear);
        selected.setMonth(showMonth);
        selected.setDay(day);
        showMonth();
        if (onCalendarSelectListener != null) {
            Calendar calendar = new Calendar();
            calendar.setYear(showYear);
            calendar.setMonth(showMonth);
            calendar.setDay(day);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
            }
            onCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private void moveMonth(int delta) {
        int index = showYear * 12 + showMonth - 1 + delta;
        showYear = index / 12;
        showMonth = index % 12 + 1;
        showMonth();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(showYear, showMonth);
        }
    }
}
