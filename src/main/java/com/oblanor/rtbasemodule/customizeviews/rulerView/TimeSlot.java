package com.oblanor.rtbasemodule.customizeviews.rulerView;

/**
 * One recorded span shown on the ruler. All times are epoch milliseconds; dayMidnight is 00:00 of
 * the day the span was listed for.
 */
public class TimeSlot {

    private final long dayMidnight;
    private final long startTime;
    private final long endTime;
    /**
     * Kind of recording; RulerItemView gives each kind its own colour.
     */
    private final int type;

    public TimeSlot(long dayMidnight, long startTime, long endTime, int type) {
        this.dayMidnight = dayMidnight;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public long getDayMidnight() {
        return dayMidnight;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }
}
