// Stand-in for the GuideView library (com.binioter.guideview), which no registry serves: a mask over the activity that highlights one view and shows tips.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shown over the whole window: a dark mask with a clear rounded hole around the target and the
 * components beside it. A tap anywhere dismisses it; with outsideTouchable the touch also reaches
 * the views below.
 */
public class Guide {

    private final GuideBuilder config;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (maskView != null || activity == null || config.targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            maskView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The mask appears at once, with no enter animation, unlike the library, whose builder can
        // set one.
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        // The mask leaves at once here, with no exit animation; the library's builder can set
        // enter and exit animations (setEnterAnimationId / setExitAnimationId), which this stub
        // does not offer.
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends FrameLayout {

        private final Paint maskPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            maskPaint.setColor(config.alpha << 24);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /**
         * The target's bounds in this view, widened by the padding.
         */
        private void locateTarget() {
            int[] self = new int[2];
            int[] of = new int[2];
            getLocationInWindow(self);
            config.targetView.getLocationInWindow(of);
            float pad = config.highTargetPadding;
            target.set(of[0] - self[0] - pad, of[1] - self[1] - pad,
                of[0] - self[0] + config.targetView.getWidth() + pad, of[1] - self[1] + config.targetView.getHeight() + pad);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            locateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x = target.centerX() - w / 2f;
                float y = target.centerY() - h / 2f;
                int anchor = c.getAnchor();
                int fit = c.getFitPosition();
                if (anchor == 1 || anchor == 3) {
                    x = anchor == 1 ? target.left - w : target.right;
                    int v = fit & Gravity.VERTICAL_GRAVITY_MASK;
                    y = v == Gravity.TOP ? target.top : (v == Gravity.BOTTOM ? target.bottom - h : y);
                } else if (anchor == 2 || anchor == 4) {
                    y = anchor == 2 ? target.top - h : target.bottom;
                    int g = fit & Gravity.HORIZONTAL_GRAVITY_MASK;
                    x = g == Gravity.LEFT ? target.left : (g == Gravity.RIGHT ? target.right - w : x);
                }
                // Kept on screen whatever the anchor.
                int cx = (int) Math.max(0, Math.min(x + c.getXOffset(), getWidth() - w));
                int cy = (int) Math.max(0, Math.min(y + c.getYOffset(), getHeight() - h));
                child.layout(cx, cy, cx + w, cy + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            canvas.drawRoundRect(target, config.highTargetCorner, config.highTargetCorner, clearPaint);
            canvas.restoreToCount(layer);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable) {
                // The touch goes on to the views below; the mask leaves after this dispatch.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    post(Guide.this::dismiss);
                }
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
