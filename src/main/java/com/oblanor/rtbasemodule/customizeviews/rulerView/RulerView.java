package com.oblanor.rtbasemodule.customizeviews.rulerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.rtbasemodule.databinding.ItemRulerBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Horizontal time ruler over one day: 24 hour items (RulerItemView) side by side, a cursor line in
 * the middle, and the recorded time slots drawn on the items. Dragging moves the day under the
 * cursor and reports the time there; a pinch changes the width of an hour.
 */
public class RulerView extends RecyclerView {

    private static final long HOUR_MS = 3600000L;

    private final LinearLayoutManager layoutManager;
    private final ScaleGestureDetector scaleDetector;
    private final Paint cursorPaint = new Paint();
    private final SimpleDateFormat cursorFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final float minHourWidth;
    private final float maxHourWidth;
    private float hourWidth;

    private long dayMidnight;
    private long mCurrentTimeMillis;
    private int showHour = -1;
    private List<TimeSlot> timeSlots = new ArrayList<>();
    private OnMoveListener onMoveListener;

    public RulerView(@NonNull Context context) {
        this(context, null);
    }

    public RulerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        minHourWidth = 60 * density;
        maxHourWidth = 960 * density;
        hourWidth = 120 * density;
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(2 * density);
        setClipToPadding(false);
        setItemAnimator(null);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(new HourAdapter());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                setHourWidth(hourWidth * detector.getScaleFactor());
                return true;
            }
        });
        setCurrentTimeMillis(System.currentTimeMillis());
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    /**
     * Time under the cursor, epoch milliseconds.
     */
    public long getmCurrentTimeMillis() {
        return mCurrentTimeMillis;
    }

    /**
     * Moves the ruler so that the given time is under the cursor, switching to its day if needed.
     */
    public void setCurrentTimeMillis(long timeMillis) {
        cursor(timeMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() != dayMidnight) {
            dayMidnight = calendar.getTimeInMillis();
            getAdapter().notifyDataSetChanged();
        }
        scrollToCurrentTime();
    }

    /**
     * Recorded spans to show. If they were listed for another day than the one shown, the ruler
     * moves to the start of the first span.
     */
    public void setVedioTimeSlot(List<TimeSlot> slots) {
        timeSlots = slots == null ? new ArrayList<>() : new ArrayList<>(slots);
        getAdapter().notifyDataSetChanged();
        if (!timeSlots.isEmpty() && timeSlots.get(0).getDayMidnight() != dayMidnight) {
            setCurrentTimeMillis(timeSlots.get(0).getStartTime());
        }
    }

    private void setHourWidth(float width) {
        if (width > maxHourWidth) {
            width = maxHourWidth;
            if (onMoveListener != null) {
                onMoveListener.onMaxScale();
            }
        } else if (width < minHourWidth) {
            width = minHourWidth;
            if (onMoveListener != null) {
                onMoveListener.onMinScale();
            }
        }
        if (width == hourWidth) {
            return;
        }
        hourWidth = width;
        getAdapter().notifyDataSetChanged();
        scrollToCurrentTime();
    }

    /**
     * Item of the hour under the cursor sits at the cursor minus the part of the hour already past.
     */
    private void scrollToCurrentTime() {
        long offset = Math.max(0, Math.min(mCurrentTimeMillis - dayMidnight, 24 * HOUR_MS - 1));
        int hour = (int) (offset / HOUR_MS);
        int past = Math.round((offset % HOUR_MS) * hourWidth / HOUR_MS);
        layoutManager.scrollToPositionWithOffset(hour, -past);
        notifyHour(hour);
    }

    /**
     * Time under the cursor, read from the laid-out items.
     */
    private long timeUnderCursor() {
        float x = getPaddingLeft();
        View child = findChildViewUnder(x, getHeight() / 2f);
        if (child == null) {
            return mCurrentTimeMillis;
        }
        int hour = getChildAdapterPosition(child);
        long inHour = (long) ((x - child.getLeft()) * HOUR_MS / child.getWidth());
        return dayMidnight + hour * HOUR_MS + Math.max(0, Math.min(inHour, HOUR_MS - 1));
    }

    /** The time under the cursor, also as text for those who do not see the picture. */
    private void cursor(long timeMillis) {
        mCurrentTimeMillis = timeMillis;
        setContentDescription(cursorFormat.format(timeMillis));
    }

    private void notifyHour(int hour) {
        if (hour != showHour) {
            showHour = hour;
            if (onMoveListener != null) {
                onMoveListener.onItemShowHourChange(hour);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half a width of padding at each end lets 00:00 and 24:00 reach the cursor.
        setPadding(w / 2, 0, w - w / 2, 0);
        scrollToCurrentTime();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (getScrollState() != SCROLL_STATE_DRAGGING || dx == 0) {
            return;
        }
        cursor(timeUnderCursor());
        notifyHour((int) ((mCurrentTimeMillis - dayMidnight) / HOUR_MS));
        if (onMoveListener != null) {
            onMoveListener.onDrag(dx > 0, mCurrentTimeMillis);
        }
    }

    /**
     * No fling: the ruler stays where the finger leaves it, which is the time reported on release.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && onMoveListener != null) {
            onMoveListener.onMotionActionDown();
        }
        boolean handled = scaleDetector.isInProgress() || super.onTouchEvent(e);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            cursor(timeUnderCursor());
            if (onMoveListener != null) {
                onMoveListener.onMotionActionUp();
            }
        }
        return handled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float x = getPaddingLeft();
        canvas.drawLine(x, 0, x, getHeight(), cursorPaint);
    }

    private class HourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRulerBinding item = ItemRulerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = Math.round(hourWidth);
            holder.itemView.setLayoutParams(params);
            ItemRulerBinding.bind(holder.itemView).rulerItem.setData(position, dayMidnight + position * HOUR_MS, timeSlots);
        }

        @Override
        public int getItemCount() {
            return 24;
        }
    }
}
