package com.oblanor.rtbasemodule.customizeviews.rulerView;

/**
 * Events of a RulerView.
 */
public interface OnMoveListener {

    /**
     * The user drags the ruler. isLeft is true when the finger moves left (towards later times);
     * position is the time under the cursor, in epoch milliseconds.
     */
    void onDrag(boolean isLeft, long position);

    /**
     * The hour under the cursor changed (0..23).
     */
    void onItemShowHourChange(int hour);

    /**
     * A pinch tried to zoom in past the largest scale.
     */
    void onMaxScale();

    /**
     * A pinch tried to zoom out past the smallest scale.
     */
    void onMinScale();

    void onMotionActionDown();

    void onMotionActionUp();
}
