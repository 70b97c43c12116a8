package com.oblanor.rtbasemodule.customizeviews.rulerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One hour of a RulerView: the recorded spans that fall in the hour as bars, minute ticks spaced
 * to the width, and the hour label at the left edge.
 */
public class RulerItemView extends View {

    private static final long HOUR_MS = 3600000L;
    /**
     * Tick spacings in minutes; the first that leaves at least 8dp between ticks is used.
     */
    private static final int[] TICK_MINUTES = {1, 5, 10, 15, 30, 60};

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slotPaint = new Paint();
    private final float density;

    private int hour;
    private long hourStart;
    private List<TimeSlot> timeSlots = Collections.emptyList();

    public RulerItemView(Context context) {
        this(context, null);
    }

    public RulerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(11 * density);
    }

    /**
     * @param hour      hour of the day this item shows (0..23)
     * @param hourStart that hour's start, epoch milliseconds
     * @param timeSlots recorded spans; only their parts inside this hour are drawn
     */
    public void setData(int hour, long hourStart, List<TimeSlot> timeSlots) {
        this.hour = hour;
        this.hourStart = hourStart;
        this.timeSlots = timeSlots;
        // The spans drawn, as text for those who do not see the picture (e.g. "18:00:00-18:01:00").
        StringBuilder spans = new StringBuilder();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("HH:mm:ss", Locale.US);
        for (TimeSlot slot : timeSlots) {
            if (slot.getEndTime() > hourStart && slot.getStartTime() < hourStart + HOUR_MS) {
                spans.append(spans.length() == 0 ? "" : ", ").append(f.format(slot.getStartTime())).append('-').append(f.format(slot.getEndTime()));
            }
        }
        setContentDescription(spans.length() == 0 ? null : spans);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float msPerPx = (float) HOUR_MS / w;
        // Recorded spans as a band across the middle of the ruler.
        for (TimeSlot slot : timeSlots) {
            long start = Math.max(slot.getStartTime(), hourStart);
            long end = Math.min(slot.getEndTime(), hourStart + HOUR_MS);
            if (end <= start) {
                continue;
            }
            slotPaint.setColor(slot.getType() == 0 ? 0x992773FF : 0x99FF5722);
            canvas.drawRect((start - hourStart) / msPerPx, h * 0.35f, (end - hourStart) / msPerPx, h * 0.75f, slotPaint);
        }
        int step = TICK_MINUTES[TICK_MINUTES.length - 1];
        for (int minutes : TICK_MINUTES) {
            if (w * minutes / 60f >= 8 * density) {
                step = minutes;
                break;
            }
        }
        for (int m = 0; m < 60; m += step) {
            float x = w * m / 60f;
            float len = m == 0 ? h * 0.3f : (m % 30 == 0 ? h * 0.2f : h * 0.1f);
            canvas.drawLine(x, 0, x, len, linePaint);
        }
        canvas.drawLine(0, 0, w, 0, linePaint);
        canvas.drawText(String.format(Locale.US, "%02d:00", hour), 2 * density, h - 4 * density, textPaint);
    }
}
