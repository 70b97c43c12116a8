// Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves: a month grid that selects a tapped day and marks scheme dates.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Month view: a header row "‹ yyyy-MM ›" (the arrows switch months), a week-day row starting on
 * Sunday, and up to six weeks of days. Tapping a day selects it; days whose key is in the scheme
 * map get a dot in their scheme colour. Opens on today's month with today selected.
 */
public class CalendarView extends View {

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
    private static final int ROWS = 8;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int showYear;
    private int showMonth;
    private final Calendar selected = new Calendar();
    private float downX;
    private float downY;
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarSelectListener onCalendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        showYear = getCurYear();
        showMonth = getCurMonth();
        selected.setYear(showYear);
        selected.setMonth(showMonth);
        selected.setDay(getCurDay());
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
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (ROWS * 40 * density), heightMeasureSpec));
    }

    private java.util.Calendar firstOfShownMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText("‹", cellW / 2, cellH / 2 + textOffset, textPaint);
        canvas.drawText("›", getWidth() - cellW / 2, cellH / 2 + textOffset, textPaint);
        canvas.drawText(String.format(Locale.US, "%04d-%02d", showYear, showMonth), getWidth() / 2f, cellH / 2 + textOffset, textPaint);
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH * 1.5f + textOffset, textPaint);
        }
        java.util.Calendar first = firstOfShownMonth();
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        boolean shownIsToday = showYear == getCurYear() && showMonth == getCurMonth();
        for (int d = 1; d <= days; d++) {
            int cell = lead + d - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float cy = cellH * (cell / 7 + 2.5f);
            boolean isSelected = selected.getYear() == showYear && selected.getMonth() == showMonth && selected.getDay() == d;
            if (isSelected) {
                markPaint.setColor(0xFF2773FF);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, markPaint);
            }
            Calendar scheme = schemes.get(String.format(Locale.US, "%04d%02d%02d", showYear, showMonth, d));
            if (scheme != null) {
                markPaint.setColor(isSelected ? Color.WHITE : scheme.getSchemeColor());
                canvas.drawCircle(cx, cy + cellH * 0.3f, 2.5f * density, markPaint);
            }
            textPaint.setColor(isSelected ? Color.WHITE : (shownIsToday && d == getCurDay() ? 0xFF2773FF : Color.BLACK));
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / (float) ROWS));
        if (row == 0) {
            if (col == 0) {
                moveMonth(-1);
            } else if (col == 6) {
                moveMonth(1);
            }
            return;
        }
        java.util.Calendar first = firstOfShownMonth();
        int day = (row - 2) * 7 + col - (first.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
        if (row < 2 || day < 1 || day > first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            return;
        }
        selected.setYear(showYear);
        selected.setMonth(showMonth);
        selected.setDay(day);
        invalidate();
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
        invalidate();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(showYear, showMonth);
        }
    }
}
