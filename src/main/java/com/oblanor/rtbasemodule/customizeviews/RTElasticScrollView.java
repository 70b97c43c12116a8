/*
 * Keeps the drag state in lastY and dragging, and stretches the first child by translation instead
 * of scrolling. Every event still reaches ScrollView's own handler, except a move that leaves the
 * child stretched.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView whose content follows the finger past the top or bottom edge (at half the distance)
 * and springs back when the finger lifts.
 */
public class RTElasticScrollView extends ScrollView {

    private float lastY;
    /**
     * Cleared on up or cancel, so a move that arrives without a preceding down first resets lastY
     * instead of jumping.
     */
    private boolean dragging = false;

    public RTElasticScrollView(Context context) {
        super(context);
    }

    public RTElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTElasticScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no child there is nothing to stretch, so events go straight to ScrollView.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    lastY = ev.getY();
                    dragging = true;
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float translation = content.getTranslationY();
                // Pulling down at the top, or up at the bottom, stretches; moving back first
                // undoes the stretch before the view scrolls again.
                if ((dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))
                    || translation != 0) {
                    // Moves the child by half the finger's movement: at the top, a 40 px pull down
                    // moves it 20 px.
                    float next = translation + dy / 2;
                    // Clamps to zero when the sign would flip: translation 10 with dy -30 gives
                    // -5, which becomes 0, so undoing a stretch never overshoots to the other
                    // side.
                    if (translation > 0 && next < 0 || translation < 0 && next > 0) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    // Consumes the move while still stretched; once back at zero, the move falls
                    // through to ScrollView and normal scrolling resumes.
                    if (next != 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (content.getTranslationY() != 0) {
                    // Springs back over 250 ms; the up or cancel event still reaches ScrollView
                    // below.
                    content.animate().translationY(0).setDuration(250).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
