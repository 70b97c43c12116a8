/*
 * Frame layout that clips its children to a rounded rectangle; the radius is set in dp and scaled
 * to pixels at each draw.
 */
package com.oblanor.jxlcam.guanggao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ad container that clips what it holds to rounded corners.
 */
public class RoundedCornerLayout extends FrameLayout {

    private final Path path = new Path();
    /**
     * Zero or negative turns the clipping off.
     */
    private float cornerRadius = 0; // 圆角半径, dp

    public RoundedCornerLayout(Context context) {
        super(context);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // invalidate triggers a redraw so the new radius shows at once.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // Converts dp to px: 8 dp at density 3 clips with a 24 px radius.
        float r = cornerRadius * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        // save and restoreToCount confine the clip to the children's drawing, so the parent's
        // canvas goes back unclipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
